/*
 * Packet event that also carries a plugin-message channel, the raw message bytes, an output writer
 * and a reader over those bytes.
 */
package selratra.event

import com.google.common.io.ByteArrayDataInput
import com.google.common.io.ByteArrayDataOutput
import net.minecraft.server.Packet
import org.bukkit.entity.Player
import selratra.extensions.toDataInput

abstract class PayloadEvent(
    player: Player,
    packet: Packet<*>,
    var channel: String,
    val writer: ByteArrayDataOutput,
    val message: ByteArray
) : PacketEvent(player, packet) {
    /**
     * Created once per event, so every listener reads through the same cursor.
     */
    val reader: ByteArrayDataInput = message.toDataInput()
}
