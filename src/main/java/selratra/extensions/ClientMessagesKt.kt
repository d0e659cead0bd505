/*
 * Builds and sends plugin-channel messages, mostly for the BungeeCord channel. Each command is
 * encoded as UTF strings through buildClientMessage. Most helpers then pass the bytes to
 * sendBungeeCordMessage, which calls sendClientMessage to either broadcast through the server or
 * send through one online player. Bukkit requires an outgoing channel to be registered, for
 * example with registerChannel, before messages can be sent on it.
 */
@file:JvmName("ClientMessagesKt")

package selratra.extensions

import com.google.common.io.ByteArrayDataInput
import com.google.common.io.ByteArrayDataOutput
import com.google.common.io.ByteStreams
import org.bukkit.Bukkit
import org.bukkit.entity.Player
import org.bukkit.plugin.messaging.PluginMessageListener
import selratra.Plugin

/**
 * Collects everything the block writes into a fresh buffer and returns the resulting bytes.
 */
inline fun buildClientMessage(block: ByteArrayDataOutput.() -> Unit)
        = ByteStreams.newDataOutput().also { it.block() }.toByteArray()

fun ByteArray.toDataInput(): ByteArrayDataInput {
    return ByteStreams.newDataInput(this)
}

/**
 * Presizes the buffer to the array length, so later writes append after the copied bytes.
 */
fun ByteArray.toDataOutput(): ByteArrayDataOutput {
    val data = ByteStreams.newDataOutput(size)
    data.write(this)
    return data
}

/**
 * When allPlayers is true, the server sends the message to every online player.
 */
fun sendClientMessage(
    channel: String,
    message: ByteArray,
    allPlayers: Boolean = true
) {
    if (allPlayers) {
        Bukkit.getServer().sendPluginMessage(channel, message)
    } else {
        // Sends through the first online player; nothing is sent when nobody is online.
        Bukkit.getOnlinePlayers().firstOrNull()?.sendPluginMessage(channel, message)
    }
}

/**
 * Defaults allPlayers to false, so the bytes go through a single online player.
 */
fun sendBungeeCordMessage(message: ByteArray, allPlayers: Boolean = false) {
    sendClientMessage("BungeeCord", message, allPlayers)
}

/**
 * Sends on this player's own connection instead of through sendBungeeCordMessage, so the Connect
 * command names this player.
 */
fun Player.connectToServer(server: String) {
    val data = buildClientMessage {
        writeUTF("Connect")
        writeUTF(server)
    }
    sendPluginMessage("BungeeCord", data)
}

/**
 * A null player is encoded as the literal target ALL.
 */
fun sendProxyMessage(message: String, player: String? = null) {
    val data = buildClientMessage {
        writeUTF("Message")
        writeUTF(player ?: "ALL")
        writeUTF(message)
    }
    sendBungeeCordMessage(data)
}

/**
 * Only sends the request; any reply must arrive through a listener registered for the channel.
 */
fun sendPlayerCountMessage(server: String) {
    val data = buildClientMessage {
        writeUTF("PlayerCount")
        writeUTF(server)
    }
    sendBungeeCordMessage(data)
}

fun sendPlayerListMessage(server: String) {
    val data = buildClientMessage {
        writeUTF("PlayerList")
        writeUTF(server)
    }
    sendBungeeCordMessage(data)
}

fun sendGetServersMessage() {
    val data = buildClientMessage { writeUTF("GetServers") }
    sendBungeeCordMessage(data)
}

/**
 * The default listener casts the plugin itself, which throws ClassCastException when it is not a
 * PluginMessageListener, even for SEND.
 */
fun Plugin.registerChannel(
    channel: String,
    type: Channel = Channel.BOTH,
    listener: PluginMessageListener = this as PluginMessageListener
) {
    // Inside run, this refers to the messenger, so the plugin is captured first.
    val instance = this
    server.messenger.run {
        when (type) {
            Channel.RECEIVE -> registerIncomingPluginChannel(instance, channel, listener)
            Channel.SEND -> registerOutgoingPluginChannel(instance, channel)
            Channel.BOTH -> {
                registerIncomingPluginChannel(instance, channel, listener)
                registerOutgoingPluginChannel(instance, channel)
            }
        }
    }
}
