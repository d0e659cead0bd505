/*
 * Cancellable base event that holds a player and a packet, which listeners may replace.
 */
package selratra.event

import net.minecraft.server.Packet
import org.bukkit.entity.Player
import selratra.CancellableEvent

abstract class PacketEvent(val player: Player, var packet: Packet<*>) : CancellableEvent()
