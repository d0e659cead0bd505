/*
 * Event that carries a player and a block, with no other state.
 */
package selratra.event

import org.bukkit.block.Block
import org.bukkit.entity.Player
import selratra.EventBase

open class BlockDigEvent(val player: Player, val block: Block) : EventBase()
