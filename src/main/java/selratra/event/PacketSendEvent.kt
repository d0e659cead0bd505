/*
 * Concrete packet event that adds nothing beyond the base player and packet.
 */
package selratra.event

import net.minecraft.server.Packet
import org.bukkit.entity.Player

open class PacketSendEvent(player: Player, packet: Packet<*>) : PacketEvent(player, packet)
