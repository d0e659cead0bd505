package selratra.shape

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import org.bukkit.Location
import selratra.collections.IndexList

/**
 * A sphere shape centered at a location.
 *
 * ```kt
 * val sphere = someLocation.sphere(8.0, 100)
 * sphere.drawPath()
 * ```
 *
 * @param center The center of the sphere.
 * @param radius Radius of the sphere.
 * @param points How many points to have on the sphere.
 */
@Serializable
data class Sphere(
    @Contextual
    var center: Location,
    var radius: Double,

    /** How many points to have on a sphere. */
    var points: Int
) : Shape {

    /**
     * Not serialized, so a decoded sphere has no path until drawPath runs, and reading it first
     * throws UninitializedPropertyAccessException.
     */
    @Transient
    override lateinit var path: IndexList<Location>

    /**
     * Builds a new list on every call. Later changes to center, radius or points leave path stale
     * until this is called again.
     */
    override fun drawPath() =
        center.drawSpherePath(radius, points).also {
            path = it
        }
}
