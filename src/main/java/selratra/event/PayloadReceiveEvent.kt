/*
 * Payload event typed to an incoming custom payload packet; it adds no state of its own.
 */
package selratra.event

import com.google.common.io.ByteArrayDataOutput
import net.minecraft.server.PacketPlayInCustomPayload
import org.bukkit.entity.Player

open class PayloadReceiveEvent(
    player: Player,
    packet: PacketPlayInCustomPayload,
    channel: String,
    writer: ByteArrayDataOutput,
    message: ByteArray
) : PayloadEvent(player, packet, channel, writer, message)
