/*
 * Runs a per-player prompt that is set up through the on* callbacks, started, ticked, and ended
 * either by accepted input or by a tick-count timeout. start registers the question on its owner
 * and stop clears it again. accept hands input to the accepter and stops on success; a thrown
 * QuestionError is messaged to the owner instead. The tick helpers wrap conditions on ticks into
 * extra tickers, counting 20 ticks per second.
 */
package selratra

import org.bukkit.entity.Player
import selratra.interfaces.Startable
import selratra.interfaces.Stoppable

open class Question(
    val owner:Player,
) : Startable, Stoppable {
    override var isStarted = false
    override var isStopped = false
    open var allowTick = true
    open var ticks = 0
    open var stopsOnError = false
    open val tickers:MutableSet<(Question) -> Unit> = hashSetOf()
    open var finisher:((Question) -> Unit)? = null
    open var starter:((Question) -> Unit)? = null
    open var accepter:((Question, String) -> Unit)? = null

    /**
     * Ignored until started; the question ends once the accepter returns, even when no accepter is
     * set.
     */
    open fun accept(message:String) {
        if (!isStarted) return
        try {
            accepter?.invoke(this, message)
            stop()
        } catch (error:QuestionError) {
            owner.sendMessage(error.message)
            // Otherwise the question stays open for another answer.
            if (stopsOnError) stop()
        }
    }

    override fun start() {
        if (isStarted) return
        starter?.invoke(this)
        isStarted = true
        owner.setQuestion(this)
    }

    override fun stop() {
        // The finisher runs at most once, guarded by isStopped.
        if (!isStarted || isStopped) return
        finisher?.invoke(this)
        isStarted = false
        isStopped = true
        owner.setQuestion(null)
    }

    open fun tick() {
        if (!isStarted) return
        // Counts only calls made while started; every timing helper below compares against this
        // count.
        ticks++
        tickers.forEach { it.invoke(this) }
    }

    open fun onInput(action:(Question, String) -> Unit) {
        accepter = action
    }

    open fun onTick(action:(Question) -> Unit) {
        tickers += action
    }

    open fun onStart(action:(Question) -> Unit) {
        starter = action
    }

    open fun onStop(action:(Question) -> Unit) {
        finisher = action
    }

    /**
     * Throws instead of returning, so inside an accepter it lands in accept's catch.
     */
    fun fail(message:String):Nothing = throw QuestionError(message)
}

inline fun question(player: Player, block: Question.() -> Unit): Question {
    val question = Question(player)
    block(question)
    question.start()
    return question
}

// stopAfter is given in seconds; a second is 20 ticks.
inline fun question(player: Player, stopAfter: Int, block: Question.() -> Unit): Question {
    val question = Question(player)
    block(question)
    // For example, stopAfter = 5 stops on tick 100.
    question.stopAfter(stopAfter * 20)
    question.start()
    return question
}

inline val Question.seconds: Int get() = ticks / 20

inline fun Question.onTick(amount: Int, crossinline action: (Question) -> Unit) = onTick {
    // Fires when ticks is a multiple of amount, e.g. amount 10 at ticks 10, 20 and 30; amount 0
    // throws on the division.
    if (ticks % amount == 0) action(this)
}

inline fun Question.onTick(range: IntRange, crossinline action: (Question) -> Unit) = onTick {
    if (ticks in range) action(this)
}

inline fun Question.onFirstTick(amount: Int, crossinline action: (Question) -> Unit) = onTick {
    if (ticks == amount) action(this)
}

inline fun Question.onEverySecond(crossinline action: (Question) -> Unit) = onTick {
    if (ticks % 20 == 0) action(this)
}

inline fun Question.onEverySecond(amount: Int, crossinline action: (Question) -> Unit) = onTick {
    // For example, amount 3 fires at ticks 60, 120 and so on.
    if (ticks % (20 * amount) == 0) action(this)
}

inline fun Question.onFirstSecond(crossinline action: (Question) -> Unit) = onTick {
    if (ticks == 20) action(this)
}

inline fun Question.onFirstSecond(amount: Int, crossinline action: (Question) -> Unit) = onTick {
    if (ticks == amount * 20) action(this)
}

fun Question.stopAfter(amount: Int) = onTick {
    // Matches only the exact count, which rises by one per tick, so stop is called once.
    if (ticks == amount) stop()
}

inline fun Question.stopAfter(amount: Int, crossinline action: (Question) -> Unit) = onTick {
    if (ticks == amount) {
        action(this)
        stop()
    }
}
