/*
 * A serializable cube holds a center, a size and a point count on each axis. drawPath builds the
 * point grid through drawCubePath and stores it in path. Because path is transient and lateinit,
 * it is never serialized, and reading it before drawPath has run throws.
 */
package selratra.shape

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import org.bukkit.Location
import selratra.collections.IndexList

@Serializable
data class Cube(
    @Contextual
    var center: Location,
    var width: Double,
    var length: Double,
    var heigth: Double,
    var pointsWidth: Int,
    var pointsLength: Int,
    var pointsHeigth: Int
) : Shape {
    @Transient
    override lateinit var path: IndexList<Location>

    override fun drawPath(): IndexList<Location> {
        // The height arguments come before length here to match the parameter order of
        // drawCubePath.
        path = center.drawCubePath(
            width,
            heigth,
            length,
            pointsWidth,
            pointsHeigth,
            pointsLength
        )
        return path
    }
}
