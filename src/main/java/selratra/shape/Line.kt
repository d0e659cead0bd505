/*
 * Builds evenly spaced points from one Location to another, including both ends. Line keeps its
 * endpoints and count, and drawPath stores the result of drawLinePath in path. forEachLinePath
 * makes the same points but hands each to a callback instead of building a list.
 */
@file:UseContextualSerialization(forClasses = [Location::class])

package selratra.shape

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.UseContextualSerialization
import org.bukkit.Location
import org.bukkit.util.Vector
import selratra.collections.IndexList
import selratra.collections.indexListOf

@Serializable
data class Line(var start : Location, var end : Location, var points : Int) : Shape {
	/**
	 * Not serialized, and reading it before drawPath throws.
	 */
	@Transient override lateinit var path: IndexList<Location>
	override fun drawPath(): IndexList<Location> {
		path = start.drawLinePath(end, points)
		return path
	}
}

/**
 * The default count is the squared distance, cut to an integer, so ends 3 blocks apart give 9
 * points.
 */
fun Location.line(end: Location, points: Int = distanceSquared(end).toInt()) = Line(this, end, points)

fun Location.drawLinePath(end : Location, points : Int = (distanceSquared(end)).toInt()) = indexListOf<Location>().also { list ->
	val increment = end.toVector().subtract(toVector()).divide(Vector(maxOf(points-1, 1),maxOf(points-1, 1),maxOf(points-1, 1)))
	repeat(points) { n ->
		list.add(clone().add(increment.clone().multiply(n)))
	}
}

inline fun Location.forEachLinePath(end : Location, points : Int = (distanceSquared(end)).toInt(), block : (Location, Int) -> Unit) {
	val increment = end.toVector().subtract(toVector()).divide(Vector(maxOf(points-1, 1),maxOf(points-1, 1),maxOf(points-1, 1)))
	// The callback also gets the index n, from 0 to points - 1.
	repeat(points) { n ->
		block(clone().add(increment.clone().multiply(n)), n)
	}
}
