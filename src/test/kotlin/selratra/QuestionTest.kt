/*
 * Checks a player's question: its start, input and stop hooks, failures that message the player,
 * timed questions, and the tick helpers.
 */
package selratra

import kotlin.test.*

class QuestionTest {
    val s = TestServer()
    val p = s.join("Steve")
    val log = mutableListOf<String>()

    @Test
    fun asksOnceAndStopsOnAnswer() {
        // accept on a question that was never started runs no input handler, as the expected log
        // shows.
        Question(p).apply { onInput { _, t -> log += "idle $t" } }.accept("x")
        val q = question(p) {
            onStart { log += "start" }
            onInput { _, t -> log += t }
            onStop { log += "stop" }
        }
        q.start()
        assertSame(q, p.question)
        p.chat("yes")
        q.stop()
        assertEquals(listOf("start", "yes", "stop"), log)
        assertNull(p.question)
    }

    @Test
    fun failSendsMessage() {
        val q = question(p) { onInput { x, t -> x.fail("bad $t") } }
        p.chat("a")
        assertSame(q, p.question)
        // Without stopsOnError, a failed answer leaves the question open; with it set, the next
        // failure closes it.
        q.stopsOnError = true
        p.chat("b")
        assertNull(p.question)
        assertEquals(listOf("bad a", "bad b"), p.messages)
        assertFailsWith<IllegalStateException> { question(p) { onInput { _, _ -> error("x") } }.accept("c") }
    }

    @Test
    fun timedQuestionStops() {
        // Two seconds: the question is still open after 39 ticks and closed on the 40th, so a
        // second is 20 ticks.
        question(p, 2) { }
        s.tick(39)
        assertNotNull(p.question)
        s.tick()
        assertNull(p.question)
    }

    @Test
    fun tickHelpersFire() {
        question(p) {
            onTick(25) { log += "n${it.ticks}" }
            onTick(3..4) { log += "r${it.ticks}" }
            onFirstTick(5) { log += "f${it.ticks}" }
            onEverySecond { log += "e${it.ticks}" }
            onEverySecond(2) { log += "E${it.ticks}" }
            onFirstSecond { log += "s${it.ticks}" }
            onFirstSecond(2) { log += "S${it.ticks}" }
            stopAfter(60) { log += "x${it.seconds}" }
        }
        s.tick(80)
        // Interval handlers fire on multiples of their count and range handlers on each tick
        // inside the range; stopAfter(60) ends the question at tick 60, reported as 3 seconds, so
        // n75 never fires.
        val want = listOf("n25", "n50", "r3", "r4", "f5", "e20", "e40", "e60", "E40", "s20", "S40", "x3")
        assertEquals(want.sorted(), log.sorted())
        assertNull(p.question)
    }
}
