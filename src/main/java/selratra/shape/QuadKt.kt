/*
 * Generates a quad's grid points around a location, either passing each point to a callback with
 * its indices or collecting all of them into a list.
 */
@file:UseContextualSerialization(Location::class)

package selratra.shape

import kotlinx.serialization.UseContextualSerialization
import org.bukkit.Location
import selratra.collections.IndexList

fun Location.quad(
    width: Double,
    length: Double,
    pointsWidth: Int,
    pointsLength: Int
) = Quad(this, width, length, pointsWidth, pointsLength)

inline fun Location.forEachQuadPath(width: Double, length: Double, pointsWidth: Int, pointsLength: Int, block: (Location, Int, Int) -> Unit) {
    // start from the corner so the grid is centered on this location
    val offset = clone().subtract(width / 2, 0.0, length / 2)
    // Example: width 4 with pointsWidth 4 gives a step of 1, so the x offsets from the receiver
    // are -2, -1, 0 and 1.
    val widthIncrement = width / pointsWidth
    val lengthIncrement = length / pointsLength
    // x is the outer loop and z the inner one, and zero or negative counts visit nothing. The y
    // value is kept.
    repeat(pointsWidth) { x ->
        repeat(pointsLength) { z ->
            val location = offset.clone().add(x * widthIncrement, 0.0, z * lengthIncrement)
            block(location, x, z)
        }
    }
}

fun Location.drawQuadPath(width: Double, length: Double, pointsWidth: Int, pointsLength: Int): IndexList<Location> {
    val list = IndexList<Location>()
    forEachQuadPath(width, length, pointsWidth, pointsLength) { location, _, _ ->
        list += location
    }
    return list
}
