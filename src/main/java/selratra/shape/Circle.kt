/*
 * A serializable circle shape holding its center, radius and point count, whose point path is
 * filled by drawPath.
 */
package selratra.shape

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import org.bukkit.Location
import selratra.collections.IndexList

@Serializable
data class Circle(@Contextual var center: Location, var radius: Double, var points: Int): Shape {
    /**
     * Not serialized and unset until drawPath runs, so reading it earlier throws.
     */
    @Transient
    override lateinit var path: IndexList<Location>
    override fun drawPath() = center.drawCirclePath(radius, points).also { path = it }
}
