package selratra

import org.bukkit.entity.Player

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
    // The stop check is registered before start, so it is in place from the first tick; the value
    // passed is in ticks, so 5 seconds becomes 100.
    question.stopAfter(stopAfter * 20)
    question.start()
    return question
}

inline val Question.seconds: Int get() = ticks / 20

inline fun Question.onTick(amount: Int, crossinline action: (Question) -> Unit) = onTick {
    // An amount of zero throws, since the remainder by zero is undefined for Int.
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
    // Two seconds gives a period of 40 ticks.
    if (ticks % (20 * amount) == 0) action(this)
}

inline fun Question.onFirstSecond(crossinline action: (Question) -> Unit) = onTick {
    if (ticks == 20) action(this)
}

inline fun Question.onFirstSecond(amount: Int, crossinline action: (Question) -> Unit) = onTick {
    if (ticks == amount * 20) action(this)
}

/**
 * Amount is counted in ticks, not seconds; stop happens only on the tick where the count equals it
 * exactly.
 */
fun Question.stopAfter(amount: Int) = onTick {
    if (ticks == amount) stop()
}

inline fun Question.stopAfter(amount: Int, crossinline action: (Question) -> Unit) = onTick {
    if (ticks == amount) {
        action(this)
        stop()
    }
}
