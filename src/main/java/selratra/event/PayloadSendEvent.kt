/*
 * Payload event typed to an outgoing custom payload packet; it adds no state of its own.
 */
package selratra.event

import com.google.common.io.ByteArrayDataOutput
import net.minecraft.server.PacketPlayOutCustomPayload
import org.bukkit.entity.Player

open class PayloadSendEvent(
    player: Player,
    packet: PacketPlayOutCustomPayload,
    channel: String,
    writer: ByteArrayDataOutput,
    message: ByteArray
) : PayloadEvent(player, packet, channel, writer, message)
