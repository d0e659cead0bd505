/*
 * Tests helpers that build and send plugin-channel messages. Payloads written through DataOutput
 * read back in the same order. A send goes through the server or through the first online player.
 * The BungeeCord helpers write UTF fields, which read decodes per message. Channel registration
 * records receiving listeners and sending names on the messenger.
 */
package selratra.extensions

import java.io.DataInputStream
import kotlin.test.*
import org.bukkit.entity.Player
import org.bukkit.plugin.messaging.PluginMessageListener
import selratra.TestServer

class ClientMessagesTest {
    /**
     * This plugin is also a message listener, so it can be registered on a receiving channel.
     */
    class TestPlugin : selratra.Plugin(), PluginMessageListener {
        override fun onPluginMessageReceived(channel: String, player: Player, message: ByteArray) {}
    }

    val s = TestServer()

    /**
     * Turns each (channel, bytes) entry into the channel name followed by every UTF string in the
     * payload, read until no bytes remain. It suits only payloads made entirely of writeUTF
     * fields.
     */
    fun read(m: List<Map.Entry<String, ByteArray>>) = m.map { (c, b) ->
        DataInputStream(b.inputStream()).run { listOf(c) + generateSequence { if (available() > 0) readUTF() else null } }
    }

    @Test
    fun buildsAndReadsBack() {
        val bytes = buildClientMessage { writeUTF("a"); writeInt(7) }
        // Appending to an existing payload keeps its earlier bytes, so the read order is "a", 7,
        // 8.
        val i = bytes.toDataOutput().apply { writeInt(8) }.toByteArray().toDataInput()
        assertEquals(listOf<Any>("a", 7, 8), listOf(i.readUTF(), i.readInt(), i.readInt()))
    }

    @Test
    fun sendsThroughServerOrFirstPlayer() {
        // No player is online yet. With false as the third argument nothing is recorded, while
        // "all" with the default argument goes through the server.
        sendClientMessage("none", byteArrayOf(1), false)
        sendClientMessage("all", byteArrayOf(1))
        val a = s.join("A")
        val b = s.join("B")
        sendClientMessage("one", byteArrayOf(2), false)
        val all = s.server.pluginMessages + a.pluginMessages + b.pluginMessages
        // Server messages come first, then A's, then B's. "one" lands with A, the first player to
        // join.
        assertEquals(listOf("all" to listOf<Byte>(1), "one" to listOf<Byte>(2)), all.map { it.key to it.value.toList() })
        assertEquals(1, a.pluginMessages.size)
    }

    @Test
    fun proxyMessagesInOrder() {
        val a = s.join("A")
        val b = s.join("B")
        // Connect is sent through b itself, so b holds only that message.
        b.connectToServer("lobby")
        // Without a target the message is addressed to "ALL". This and the following helpers route
        // through A, the first player.
        sendProxyMessage("hi")
        sendProxyMessage("yo", "B")
        sendPlayerCountMessage("x")
        sendPlayerListMessage("y")
        sendGetServersMessage()
        assertEquals(listOf(listOf("BungeeCord", "Connect", "lobby")), read(b.pluginMessages))
        assertEquals(listOf(
            listOf("BungeeCord", "Message", "ALL", "hi"),
            listOf("BungeeCord", "Message", "B", "yo"),
            listOf("BungeeCord", "PlayerCount", "x"),
            listOf("BungeeCord", "PlayerList", "y"),
            listOf("BungeeCord", "GetServers"),
        ), read(a.pluginMessages))
    }

    @Test
    fun registersChannels() {
        val p = TestPlugin()
        val m = s.server.messenger
        // RECEIVE puts the listener in incoming, SEND puts the name in outgoing, and no mode
        // registers both.
        p.registerChannel("a", Channel.RECEIVE)
        p.registerChannel("b", Channel.SEND)
        p.registerChannel("c")
        assertEquals(mapOf<String, Any>("a" to p, "c" to p), m.incoming)
        assertEquals(setOf("b", "c"), m.outgoing)
        // A plugin that isn't a PluginMessageListener fails with ClassCastException, because the
        // default mode also registers receiving.
        assertFailsWith<ClassCastException> { object : selratra.Plugin() {}.registerChannel("d") }
    }
}
