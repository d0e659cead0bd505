/*
 * Contract for shapes that compute a path of locations and iterate over it.
 */
package selratra.shape

import org.bukkit.Location
import selratra.collections.IndexList

interface Shape : Iterable<Location> {
    var path: IndexList<Location>
    fun drawPath(): IndexList<Location>
    override fun iterator(): Iterator<Location> = path.iterator()
}
