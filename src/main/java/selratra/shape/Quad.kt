/*
 * Serializable quad whose grid of points is built by drawPath and cached in path for iteration and
 * drawing.
 */
package selratra.shape

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import org.bukkit.Location
import selratra.collections.IndexList

@Serializable
data class Quad(
    @Contextual
    var center: Location,
    var width: Double,
    var length: Double,
    var pointsWidth: Int,
    var pointsLength: Int
) : Shape {

    /**
     * Not serialized and stays unset until drawPath runs, so reading it first throws.
     */
    @Transient
    override lateinit var path: IndexList<Location>

    /**
     * Rebuilds from the current fields, so later edits to them need another call.
     */
    override fun drawPath(): IndexList<Location> {
        path = center.drawQuadPath(width, length, pointsWidth, pointsLength)
        return path
    }
}
