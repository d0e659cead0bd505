package selratra.shape

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import org.bukkit.Location
import selratra.collections.IndexList

/**
 * A Polygon shape.
 *
 * @param center the location that acts as a center
 * @param radius the radius from the center to start from
 * @param points the number of points this polygon is made of
 */
@Serializable
class Polygon(
	@Contextual var center : Location, var radius : Double, var points : Int,
) : Shape {
	/**
	 * Not serialized; reading it before drawPath throws, including after decoding.
	 */
	@Transient override lateinit var path: IndexList<Location>
	override fun drawPath(): IndexList<Location> {
		// Each call builds a new path from the current fields and replaces the stored one.
		path = drawPolygonPath(center, radius, points)
		return path
	}
}
