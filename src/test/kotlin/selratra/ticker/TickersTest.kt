/*
 * Tests ticking. A Tickable counts ticks only while it is registered, and Startable and Stoppable
 * set their flags. Per-player tick handlers run on chosen ticks, ranges or intervals, and are
 * removed once finished or stopped.
 */
package selratra.ticker

import kotlin.test.*
import selratra.TestServer
import selratra.interfaces.*

class TickersTest {
    val s = TestServer()
    val p = s.join("Steve")

    @Test
    fun tickableTicksWhileRegistered() {
        val t = object : Tickable, Startable, Stoppable {
            override var ticks = 0
            override var isStarted = false
            override var isStopped = false
            override fun onTick() { ticks++ }
        }
        t.register()
        s.tick(2)
        t.unregister()
        // The third tick comes after unregister, so it isn't counted.
        s.tick()
        t.start()
        t.stop()
        assertEquals(listOf<Any>(2, true, true), listOf(t.ticks, t.isStarted, t.isStopped))
    }

    @Test
    fun playerTicksFireAndRemoveThemselves() {
        val log = mutableListOf<String>()
        var every = 0
        p.onTick { every++ }
        val t = PlayerTick(p) { log += "t${it.ticks}" }
        p.onTick(t)
        p.onTick(3) { log += "b${it.ticks}" }
        p.onFirstTick(2) { log += "c${it.ticks}" }
        p.onTick(2, 3) { log += "d${it.ticks}" }
        p.onTick(4..5) { log += "e${it.ticks}" }
        s.tick()
        t.stopTick()
        s.tick(5)
        // "t" fires on tick 1 before being stopped. "c" fires once at 2, "d" at 2 and 3, "e" at 4
        // and 5, and "b" every third tick.
        assertEquals(listOf("t1", "c2", "d2", "b3", "d3", "e4", "e5", "b6"), log)
        assertEquals(6, every)
        // After 6 ticks only the every-tick and every-third-tick handlers remain.
        assertEquals(2, p.handler.tickers.size)
    }
}
