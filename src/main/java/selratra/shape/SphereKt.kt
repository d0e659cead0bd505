@file:UseContextualSerialization(Location::class)

package selratra.shape

import kotlinx.serialization.UseContextualSerialization
import org.bukkit.Location
import selratra.collections.IndexList
import selratra.extensions.getRelative
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Creates a new sphere at this location.
 *
 * ```kt
 * val sphere = someLocation.sphere(8.0, 100)
 * ```
 *
 * @param radius Radius of the sphere.
 * @param points How many points to have on the sphere.
 * @return A new sphere centered at this location.
 */
fun Location.sphere(radius: Double, points: Int) = Sphere(this, radius, points)

/**
 * Returns locations in a shape of a sphere relative to this location.
 * This allocates a new list holding every point.
 * Consider using `forEachSpherePath` to visit the points without building a list.
 *
 * ```kt
 * val blocks = someLocation.drawSpherePath(8.0, 100)
 * blocks.forEach {
 *     it.block.type = Material.STONE
 * }
 * ```
 *
 * @param radius Radius of the sphere.
 * @param points How many points to have on the sphere.
 */
fun Location.drawSpherePath(radius: Double, points: Int) =
    IndexList<Location>().apply {
        // The index is dropped because the list order already matches it.
        forEachSpherePath(radius, points) { loc, _ ->
            add(loc)
        }
    }

/**
 * Similar to drawSpherePath(), but does not collect the points into a list.
 *
 * ```kt
 * someLocation.forEachSpherePath(8.0, 100) { block, index ->
 *     block.block.type = if (index % 2 == 0) {
 *         Material.STONE
 *     } else {
 *         Material.GLOWSTONE
 *     }
 * }
 * ```
 *
 * @param radius Radius of the sphere.
 * @param points How many points to have on the sphere.
 * @param block The block and index.
 */
inline fun Location.forEachSpherePath(
    radius: Double,
    points: Int,
    block: (Location, Int) -> Unit
) {
    // This is about 2.39996 radians (roughly 137.5 degrees), so consecutive points never line up
    // in columns.
    val phi = PI * (3.0 - sqrt(5.0)) // golden angle in radians

    // Zero or negative points run no iterations, which gives an empty result.
    repeat(points) { i ->
        val y = 1.0 - (i / maxOf(points - 1.0, 1.0)) * 2.0 // y ranges from 1 to -1, scaled by radius below
        // This is the full radius at the equator (y = 0) and shrinks to 0 at the poles (y = ±1).
        val radiusAtY = radius * sqrt(1.0 - y * y) // radius at height y

        val theta = phi * i // angle increment

        val x = radiusAtY * cos(theta)
        val z = radiusAtY * sin(theta)

        // The points are visited from the top pole to the bottom, with index i matching that
        // order.
        block(getRelative(x, y * radius, z), i)
    }
}
