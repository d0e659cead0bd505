/*
 * Tests event helpers against a plugin that is enabled for each test and disabled afterwards.
 * Handlers added through a listener object or directly on the plugin run only for their own event
 * type and in EventPriority order. With the boolean set to true, they skip events that are already
 * cancelled. Suspending handlers stop when the plugin is disabled, and the library's own events
 * reach handlers that can change their fields.
 */
package selratra.extensions

import com.google.common.io.ByteStreams
import kotlin.test.*
import kotlinx.coroutines.CompletableDeferred
import net.minecraft.server.*
import org.bukkit.event.EventPriority
import org.bukkit.event.block.Action
import org.bukkit.event.player.PlayerInteractEvent
import org.bukkit.inventory.InventoryView
import selratra.StandardListener
import selratra.TestServer
import selratra.event.*

class EventsTest {
    class TestPlugin : selratra.Plugin()

    val s = TestServer()
    val p = s.join("Steve")
    // Enabled here and disabled in end, so each test's handlers are bound to a live plugin.
    val plugin = TestPlugin().also { s.server.pluginManager.enablePlugin(it) }
    val log = mutableListOf<String>()
    fun dig() = BlockDigEvent(p, s.world.getBlockAt(1, 2, 3))
    fun send() = PacketSendEvent(p, PacketPlayOutCustomPayload("c", byteArrayOf()))

    @AfterTest
    fun end() = s.server.pluginManager.disablePlugin(plugin)

    @Test
    fun listenersRunForTheirTypeInPriorityOrder() {
        val l = StandardListener()
        val pr = EventPriority.values()
        // pr[5] is the last priority, so "1" logs last and then cancels the event.
        l.listening(PacketSendEvent::class, plugin, pr[5], true) { log += "1"; it.isCancelled = true }
        l.listening<PacketSendEvent>(plugin, pr[4], true) { log += "2" }
        plugin.listening<PacketSendEvent>(pr[3], true) { log += "3" }
        l.subscribe(PacketSendEvent::class, plugin, pr[2], true) { log += "4" }
        l.subscribe<PacketSendEvent>(plugin, pr[1], true) { log += "5" }
        plugin.subscribe<PacketSendEvent>(pr[0], true) { log += "6" }
        // A dig event matches none of these packet handlers.
        dig().call()
        assertTrue(send().call().isCancelled)
        // Already cancelled, so every handler with the true flag skips it and the log gains
        // nothing.
        send().apply { isCancelled = true }.call()
        assertEquals("654321", log.joinToString(""))
    }

    @Test
    fun subscribeSuspendRunsUntilDisabled() {
        val gate = CompletableDeferred<Unit>()
        val held = CompletableDeferred<Unit>()
        // Handler "a" suspends at gate, "c" runs through, and "d" suspends at held.
        StandardListener().subscribeSuspend(BlockDigEvent::class, plugin) { log += "a"; gate.await(); log += "b" }
        StandardListener().subscribeSuspend<BlockDigEvent>(plugin) { log += "c" }
        plugin.subscribeSuspend<BlockDigEvent> { log += "d"; held.await(); log += "e" }
        // A packet event doesn't reach these dig handlers.
        send().call()
        dig().call()
        log += "|"
        // Completing gate resumes "a" before the next line, so "b" logs after "|".
        gate.complete(Unit)
        // Disabling the plugin stops the handler still waiting on held, so "e" never logs.
        s.server.pluginManager.disablePlugin(plugin)
        held.complete(Unit)
        assertEquals("acd|b", log.joinToString(""))
    }

    @Test
    fun clicks() {
        val e = Action.values().map { PlayerInteractEvent(p, it) }
        // The first two actions count as left clicks, the next two as right clicks, and the fifth
        // as neither.
        assertEquals(listOf(true, true, false, false, false), e.map { it.isLeftClick })
        assertEquals(listOf(false, false, true, true, false), e.map { it.isRightClick })
    }

    @Test
    fun libraryEventsReachListeners() {
        val other = PacketPlayOutCustomPayload("o", byteArrayOf())
        plugin.listening<BlockDigEvent> { log += "${it.player.name} ${it.block.x}" }
        // The packet replaced by a handler is what call() returns.
        plugin.listening<PacketSendEvent> { it.packet = other }
        // Registered on PayloadEvent, it receives both the receive and the send events below.
        plugin.listening<PayloadEvent> { log += it.channel + it.reader.readUTF() }
        // Setting ticks inside the handler writes through to the view, as the later assertion
        // shows.
        plugin.listening<InventoryTickEvent> { log += "${it.player.name} ${it.ticks}"; it.ticks = 9 }
        dig().call()
        assertSame(other, send().call().packet)
        val msg = buildClientMessage { writeUTF("hi") }
        val w = ByteStreams.newDataOutput()
        PayloadReceiveEvent(p, PacketPlayInCustomPayload("in", msg), "in", w, msg).call()
        PayloadSendEvent(p, PacketPlayOutCustomPayload("out", msg), "out", w, msg).call()
        val view = InventoryView(p).apply { ticks = 4 }
        InventoryTickEvent(view).call()
        assertEquals(listOf("Steve 1", "inhi", "outhi", "Steve 4"), log)
        assertEquals(9, view.ticks)
    }
}
