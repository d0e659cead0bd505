/*
 * Builds evenly spaced points on a horizontal circle around a location, at the location's height
 * and in its world. drawCirclePath collects them into a list for Circle, while forEachCirclePath
 * yields each point with its index.
 */
@file:JvmName("CircleKt")
@file:UseContextualSerialization(Location::class)

package selratra.shape

import kotlin.math.cos
import kotlin.math.sin
import kotlinx.serialization.UseContextualSerialization
import org.bukkit.Location
import selratra.collections.IndexList

fun Location.circle(radius: Double, points: Int) = Circle(this, radius, points)

fun Location.drawCirclePath(radius: Double, amount: Int): IndexList<Location> {
    val list = IndexList<Location>()
    // Step in radians. With amount 4 the angles are 0, π/2, π and 3π/2, and amount 0 repeats
    // nothing, giving an empty list.
    val increment = (2 * Math.PI) / amount
    repeat(amount) { i ->
        val angle = i * increment
        val x = this.x + radius * cos(angle)
        val z = this.z + radius * sin(angle)
        list += Location(world, x, y, z)
    }
    return list
}

/**
 * Same points as drawCirclePath but stores none, and block runs inline in the caller.
 */
inline fun Location.forEachCirclePath(radius: Double, amount: Int, block: (Location, Int) -> Unit) {
    val increment = (2 * Math.PI) / amount
    repeat(amount) { i ->
        val angle = i * increment
        val x = this.x + radius * cos(angle)
        val z = this.z + radius * sin(angle)
        block(Location(world, x, y, z), i)
    }
}
