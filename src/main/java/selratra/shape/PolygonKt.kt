package selratra.shape

import org.bukkit.Location
import selratra.collections.IndexList

/**
 * The corners of a regular polygon: points evenly spaced on the circle of radius around center, at
 * center's height.
 */
fun drawPolygonPath(center: Location, radius: Double, points: Int): IndexList<Location> =
    center.drawCirclePath(radius, points)
