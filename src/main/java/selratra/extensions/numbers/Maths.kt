/*
 * Holds stateless numeric helpers for random draws, clamping, percentage arithmetic, HALF_UP
 * rounding and sign accessors. Random overloads draw Int, Long or Double values and narrow them,
 * so their bounds and rounding follow the wider type.
 */
package selratra.extensions.numbers

import java.math.BigDecimal
import java.math.RoundingMode

import kotlin.random.Random
import kotlin.random.nextInt
import kotlin.random.nextLong

/**
 * Multiplies in Int, so any absolute value above 46340 overflows and wraps silently.
 */
val Int.square get() = this * this
val Float.square get() = this * this
val Double.square get() = this * this

fun randomInt(): Int = Random.nextInt()
/**
 * Random.nextInt(max) yields 0 until max and throws IllegalArgumentException when max is zero or
 * negative.
 */
fun randomInt(max: Int): Int = Random.nextInt(max)
fun randomInt(range: IntRange) = Random.nextInt(range)

/**
 * toByte keeps only the low 8 bits, so randomByte(200..200) returns -56; the Short overloads wrap
 * likewise at 16 bits.
 */
fun randomByte(): Byte = Random.nextInt().toByte()
fun randomByte(max: Byte): Byte = Random.nextInt(max.toInt()).toByte()
fun randomByte(range: IntRange): Byte = Random.nextInt(range).toByte()

fun randomShort(): Short = Random.nextInt().toShort()
fun randomShort(max: Short): Short = Random.nextInt(max.toInt()).toShort()
fun randomShort(range: IntRange): Short = Random.nextInt(range).toShort()

fun randomLong(): Long = Random.nextLong()
fun randomLong(max: Long): Long = Random.nextLong(max)
fun randomLong(range: LongRange): Long = Random.nextLong(range)

fun randomBoolean(): Boolean = Random.nextBoolean()

fun randomFloat(): Float = Random.nextFloat()
fun randomFloat(max: Float): Float = Random.nextDouble(max.toDouble()).toFloat()
/**
 * endInclusive is passed as nextDouble's exclusive bound, so results lie in [start, endInclusive)
 * and equal ends throw.
 */
fun randomFloat(range: ClosedFloatingPointRange<Float>): Float = Random.nextDouble(range.start.toDouble(), range.endInclusive.toDouble()).toFloat()

fun randomDouble(): Double = Random.nextDouble()
fun randomDouble(max: Double): Double = randomDouble(0.0..max)
fun randomDouble(range: ClosedFloatingPointRange<Double>): Double = Random.nextDouble(range.start, range.endInclusive)

/**
 * The draw, scaled to [0, 100), passes when at most percentage: chance(25.0) succeeds for draws up
 * to 0.25, and any negative percentage never succeeds.
 */
fun chance(percentage: Double): Boolean = Random.nextDouble() * 100.0 <= percentage

fun random(): Double {
    return Math.random()
}

fun randomBetween(min: Int, max: Int): Int {
    // Result lies in [min, max): only the non-negative offset is truncated, so max itself is never
    // returned when min < max, even for negative bounds.
    return min + ((max - min) * Math.random()).toInt()
}

fun randomBetween(min: Float, max: Float): Float {
    return (min + (max - min) * Math.random()).toFloat()
}

fun randomBetween(min: Double, max: Double): Double {
    return min + (max - min) * Math.random()
}

/**
 * Gives min as a share of max: percentage(30, 120) is 25.0.
 */
fun percentage(min: Number, max: Number): Double {
    return min.toDouble() * 100 / max.toDouble()
}

/**
 * Clamps number into [min, max]; between(0, 15, 10) is 10, and when min exceeds max the result is
 * always min.
 */
fun between(min: Int, number: Int, max: Int): Int {
    return Math.max(min, Math.min(number, max))
}

fun between(min: Float, number: Float, max: Float): Float {
    return Math.max(min, Math.min(number, max))
}

fun between(min: Double, number: Double, max: Double): Double {
    return Math.max(min, Math.min(number, max))
}

fun Number.plusPercent(percent: Double): Double {
    return this.toDouble() + (this.toDouble() / 100.0) * percent
}

fun Number.minusPercent(percent: Double): Double {
    return this.toDouble() - (this.toDouble() / 100.0) * percent
}

/**
 * Multiplies the value by its own percent share: 200.timesPercent(10.0) is 200 * 20 = 4000.0.
 */
fun Number.timesPercent(percent: Double): Double {
    return this.toDouble() * ((this.toDouble() / 100.0) * percent)
}

/**
 * A nonzero value always gives 100 / percent: 200.divPercent(10.0) is 200 / 20 = 10.0; zero gives
 * NaN.
 */
fun Number.divPercent(percent: Double): Double {
    return this.toDouble() / ((this.toDouble() / 100.0) * percent)
}

fun Double.decimals(decimals: Int): Double {
    // BigDecimal(Double) keeps the exact binary value, so 2.675, stored slightly below, becomes
    // 2.67; NaN and infinities throw NumberFormatException.
    return BigDecimal(this).setScale(decimals, RoundingMode.HALF_UP).toDouble()
}

fun Float.decimals(decimals: Int): Float {
    return BigDecimal(this.toDouble()).setScale(decimals, RoundingMode.HALF_UP).toFloat()
}

val Byte.positive get() = this.toInt()
val Byte.negative get() = -this.toInt()
val Short.positive get() = this.toInt()
val Short.negative get() = -this.toInt()
val Int.positive get() = this
val Int.negative get() = -this
val Long.positive get() = this
val Long.negative get() = -this
val Float.positive get() = this
val Float.negative get() = -this
val Double.positive get() = this
val Double.negative get() = -this

/**
 * Calculates the floor of the specified value by truncating it and
 * stepping one down when the truncation rounded up.
 *
 * @param value the value to calculate the floor of
 *
 * @return the floor of the specified value
 */
fun floorInt(value: Double): Int {
    // toInt truncates toward zero, so -2.5 becomes -2, which lies above -2.5, and -3 is returned;
    // 2.5 gives 2.
    val f = value.toInt()
    return if (value < f.toDouble()) f - 1 else f
}
