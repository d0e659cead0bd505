/*
 * These extensions build Cube values and produce a grid of evenly spaced points for a box around a
 * location. drawCubePath collects the points into an IndexList, while forEachCubePath hands the
 * same points and their indices to a callback without storing them.
 */
@file:JvmName("CubeKt")

package selratra.shape

import org.bukkit.Location
import selratra.collections.IndexList

fun Location.cube(
    width: Double,
    length: Double,
    heigth: Double,
    pointsWidth: Int,
    pointsLength: Int,
    pointsHeigth: Int
): Cube {
    return Cube(
        center = this,
        width = width,
        length = length,
        heigth = heigth,
        pointsWidth = pointsWidth,
        pointsHeigth = pointsHeigth,
        pointsLength = pointsLength,
    )
}

fun Location.drawCubePath(
    width: Double,
    heigth: Double,
    length: Double,
    pointsWidth: Int,
    pointsHeigth: Int,
    pointsLength: Int
): IndexList<Location> {
    val list = IndexList<Location>()
    // The grid is centered on x and z only; y starts at the center's height, so the box extends
    // upward.
    val offset = clone().subtract(width / 2.0, 0.0, length / 2.0)
    // Each step is the size divided by the count, so the far edge is never reached: width 2.0 with
    // 4 points gives x offsets -1.0, -0.5, 0.0 and 0.5.
    val widthIncrement = width / pointsWidth
    val heightIncrement = heigth / pointsHeigth
    val lengthIncrement = length / pointsLength

    for (x in 0 until pointsWidth) {
        for (y in 0 until pointsHeigth) {
            for (z in 0 until pointsLength) {
                // Every point is a fresh clone of offset, so the entries are independent. They are
                // ordered with x outermost and z innermost, and a zero count on any axis yields an
                // empty list.
                list.add(
                    offset.clone().add(x * widthIncrement, y * heightIncrement, z * lengthIncrement)
                )
            }
        }
    }

    return list
}

inline fun Location.forEachCubePath(
    width: Double,
    heigth: Double,
    length: Double,
    pointsWidth: Int,
    pointsHeigth: Int,
    pointsLength: Int,
    block: (Location, Int, Int, Int) -> Unit
) {
    val offset = clone().subtract(width / 2.0, 0.0, length / 2.0)
    val widthIncrement = width / pointsWidth
    val heightIncrement = heigth / pointsHeigth
    val lengthIncrement = length / pointsLength

    for (x in 0 until pointsWidth) {
        for (y in 0 until pointsHeigth) {
            for (z in 0 until pointsLength) {
                // The callback also gets the grid indices x, y and z.
                block(
                    offset.clone().add(x * widthIncrement, y * heightIncrement, z * lengthIncrement),
                    x, y, z
                )
            }
        }
    }
}
