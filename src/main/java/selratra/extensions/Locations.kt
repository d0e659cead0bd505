/*
 * Extension helpers that give Bukkit Location and Block per-location storage, text forms, point
 * lists for circles, spheres, lines, quads and cubes, relative offsets, and arithmetic operators.
 * Two families behave differently: getRelative, up, down, the compass helpers and the binary
 * operators (plus, minus, times, div, rem) build a new Location from world and x, y, z, so yaw and
 * pitch come out as zero. The add*, subtract*, inc, dec and *Assign helpers go through Bukkit's
 * add and subtract, which change the receiver itself.
 */
package selratra.extensions

import com.soywiz.korma.geom.Vector3D
import org.bukkit.Location
import org.bukkit.Sound
import org.bukkit.block.Block
import org.bukkit.block.BlockFace
import org.bukkit.entity.Entity
import org.bukkit.entity.Player
import org.bukkit.util.Vector
import selratra.LocationLocalStorage
import selratra.LocationSessionStorage
import selratra.Particle
import selratra.Storage
import selratra.serializer.tag.impl.CompoundTag
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Looked up through getOrPut, so the first read stores a new empty CompoundTag and later reads
 * with an equal Location get that same tag; Bukkit Location equality also compares yaw and pitch.
 */
val Location.localStorage: CompoundTag get() = LocationLocalStorage.getOrPut(this) { CompoundTag() }

/**
 * Goes through the block's own location, so every caller reaching the same block shares one entry.
 */
val Block.localStorage get() = location.localStorage

val Location.sessionStorage: Storage get() = LocationSessionStorage.getOrPut(this) { Storage() }

val Block.sessionStorage get() = location.sessionStorage

inline fun <reified T : Entity> Location.spawn() = world.spawn(this, T::class.java)

/**
 * The short form uses floored block coordinates, so x = -0.5 gives -1, as in "world:-1:64:3"; the
 * full form keeps the exact doubles and appends yaw and pitch.
 */
fun Location.stringify(fully: Boolean = false): String = if (fully) "${world.name}:" +
        "${x}:${y}:${z}:$yaw:$pitch"
else
    "${world.name}:$blockX:$blockY:$blockZ"

@Deprecated("Changed function name", ReplaceWith("stringify"))
fun Location.toText(fully: Boolean = false) = stringify(fully)

/**
 * Bukkit treats x, y and z as half-sizes of the box around this location; the result is copied
 * into a List.
 */
fun Location.getNearbyEntities(x: Double, y: Double, z: Double) = world.getNearbyEntities(this, x, y, z).toList()

/**
 * Points lie on the horizontal plane at this y, starting at +x and turning toward +z; radius 2
 * with amount 4 gives offsets (2,0), (0,2), (-2,0), (0,-2). An amount of 0 yields an empty list.
 */
@Deprecated("New name", ReplaceWith("drawCirclePath"))
fun Location.generateCirclePath(radius: Double, amount: Int) = buildList<Location> {
    val incrementAngle = 2 * PI / amount

    repeat(amount) { i ->
        val angle = i * incrementAngle
        val x = this@generateCirclePath.x + radius * cos(angle)
        val z = this@generateCirclePath.z + radius * sin(angle)
        add(Location(world, x, y, z))
    }
}

@Deprecated("New name", ReplaceWith("drawSpherePath"))
fun Location.generateSpherePath(radius: Double, points: Int) = buildList<Location> {
    // Golden angle, about 2.4 radians, so each point is turned well away from the one before and
    // the spiral spreads evenly.
    val phi = PI * (3 - sqrt(5.0))
    repeat(points) { i ->
        val y = 1 - (i / maxOf(points - 1.0, 1.0)) * 2
        val theta = phi * i
        // Radius of the horizontal ring at height y; the y offset is scaled by radius as well.
        val r = radius * sqrt(1 - y * y)

        val x = r * cos(theta)
        val z = r * sin(theta)

        // getRelative returns a new Location, so the centre is never moved.
        add(getRelative(x, y * radius, z))
    }
}

@Deprecated("New name", ReplaceWith("drawLinePath"))
fun Location.generateLinePath(end: Location, points: Int) = buildList<Location> {
    // Divides by points - 1 so both ends are included: from (0,0,0) to (4,0,8) with 5 points the
    // step is (1,0,2). With one point the divisor is 1 and only the start is returned.
    val increment = end.toVector().subtract(toVector()).divide(Vector(maxOf(points - 1, 1), maxOf(points - 1, 1), maxOf(points - 1, 1)))

    repeat(points) { i ->
        val location = clone().add(increment.clone().multiply(i))
        add(location)
    }
}

@Deprecated("New name", ReplaceWith("drawQuadPath"))
fun Location.generateQuadPath(width: Double, length: Double, pointsWidth: Int, pointsLength: Int) =
    buildList<Location> {
        // Centres the grid on this location in x and z and leaves y as it is.
        val min = clone().subtract(width / 2, 0.0, length / 2)
        // The step is width / pointsWidth, so the far edge is left out: width 4 with 4 points
        // gives x offsets -2, -1, 0, 1. Points are listed with x outer and z inner.
        val incrementWidth = width / pointsWidth
        val incrementLength = length / pointsLength

        repeat(pointsWidth) { x ->
            repeat(pointsLength) { z ->
                val location = min.clone().add(x * incrementWidth, 0.0, z * incrementLength)
                add(location)
            }
        }
    }

@Deprecated("New name", ReplaceWith("drawCubePath"))
fun Location.generateCubePath(width: Double, length: Double, heigth: Double, pointsWidth: Int, pointsLength: Int, pointsHeigth: Int) =
    buildList<Location> {
        // Layers start at this y and climb; as with the quad, the top face at y + heigth is never
        // reached.
        val incrementHeight = heigth / pointsHeigth
        // Each layer reuses generateQuadPath from a copy of this location, so the caller's
        // Location stays where it was.
        val layer = this@generateCubePath.clone()
        repeat(pointsHeigth) {
            addAll(layer.generateQuadPath(width, length, pointsWidth, pointsLength))
            // Moves the copy up to the next layer
            layer.add(0.0, incrementHeight, 0.0)
        }
    }

inline fun Location.playParticle(player: Player, particle: Particle, amount: Int = 1) = particle.play(player, this, amount)

inline fun Location.playParticle(particle: Particle, amount: Int = 1) = particle.play(this, amount)

inline fun Location.playSound(sound: Sound, volume: Float = 1f, pitch: Float = 1f) = world.playSound(this, sound, volume, pitch)

/**
 * The Double, Int and Float overloads all return a new Location and leave this one as it is.
 */
fun Location.getRelative(x: Double, y: Double, z: Double) = Location(world, this.x + x, this.y + y, this.z + z)

fun Location.getRelative(x: Int, y: Int, z: Int) = Location(world, this.x + x, this.y + y, this.z + z)

fun Location.getRelative(x: Float, y: Float, z: Float) = Location(world, this.x + x, this.y + y, this.z + z)

/**
 * Multiplies the face's unit offsets by distance, so diagonal faces move the full distance on two
 * axes at once: southwest(2.0) moves x by -2 and z by 2, about 2.83 blocks in a straight line.
 */
fun Location.getRelative(face: BlockFace, distance: Double = 1.0) =
    getRelative(face.modX * distance, face.modY * distance, face.modZ * distance)

fun Location.getRelative(face: BlockFace, distance: Float = 1f) =
    getRelative(face.modX * distance, face.modY * distance, face.modZ * distance)

fun Location.getRelative(face: BlockFace, distance: Int = 1) =
    getRelative(face.modX * distance, face.modY * distance, face.modZ * distance)

// Adding
fun Location.toVector3D() = Vector3D(x, y, z)

infix fun Location.add(other: Location) = add(other)

infix fun Location.add(other: Vector3D) = add(other.x.toDouble(), other.y.toDouble(), other.z.toDouble())

/**
 * Unlike up and down, these add* and the subtract* helpers change this Location and return it, so
 * any other holder of the same object sees the move.
 */
infix fun Location.addX(x: Double) = add(x, 0.0, 0.0)

infix fun Location.addY(y: Double) = add(0.0, y, 0.0)

infix fun Location.addZ(z: Double) = add(0.0, 0.0, z)

infix fun Location.addX(x: Float) = add(x.toDouble(), 0.0, 0.0)

infix fun Location.addY(y: Float) = add(0.0, y.toDouble(), 0.0)

infix fun Location.addZ(z: Float) = add(0.0, 0.0, z.toDouble())

infix fun Location.addX(x: Int) = add(x.toDouble(), 0.0, 0.0)

infix fun Location.addY(y: Int) = add(0.0, y.toDouble(), 0.0)

infix fun Location.addZ(z: Int) = add(0.0, 0.0, z.toDouble())

/**
 * Returns a new Location; the receiver is left unchanged.
 */
fun Location.up(distance: Double) = getRelative(0.0, distance, 0.0)

fun Location.down(distance: Double) = getRelative(0.0, -distance, 0.0)

fun Location.up(distance: Float) = getRelative(0f, distance, 0f)

fun Location.down(distance: Float) = getRelative(0f, -distance, 0f)

fun Location.up(distance: Int) = getRelative(0, distance, 0)

fun Location.down(distance: Int) = getRelative(0, -distance, 0)

fun Location.south(distance: Double) = getRelative(BlockFace.SOUTH, distance)

fun Location.south(distance: Float) = getRelative(BlockFace.SOUTH, distance)

fun Location.south(distance: Int) = getRelative(BlockFace.SOUTH, distance)

fun Location.north(distance: Double) = getRelative(BlockFace.NORTH, distance)

fun Location.north(distance: Float) = getRelative(BlockFace.NORTH, distance)

fun Location.north(distance: Int) = getRelative(BlockFace.NORTH, distance)

fun Location.east(distance: Double) = getRelative(BlockFace.EAST, distance)

fun Location.east(distance: Float) = getRelative(BlockFace.EAST, distance)

fun Location.east(distance: Int) = getRelative(BlockFace.EAST, distance)

fun Location.west(distance: Double) = getRelative(BlockFace.WEST, distance)

fun Location.west(distance: Float) = getRelative(BlockFace.WEST, distance)

fun Location.west(distance: Int) = getRelative(BlockFace.WEST, distance)

fun Location.southwest(distance: Double) = getRelative(BlockFace.SOUTH_WEST, distance)

fun Location.southwest(distance: Float) = getRelative(BlockFace.SOUTH_WEST, distance)

fun Location.southwest(distance: Int) = getRelative(BlockFace.SOUTH_WEST, distance)

fun Location.northwest(distance: Double) = getRelative(BlockFace.NORTH_WEST, distance)

fun Location.northwest(distance: Float) = getRelative(BlockFace.NORTH_WEST, distance)

fun Location.northwest(distance: Int) = getRelative(BlockFace.NORTH_WEST, distance)

fun Location.southeast(distance: Double) = getRelative(BlockFace.SOUTH_EAST, distance)

fun Location.southeast(distance: Float) = getRelative(BlockFace.SOUTH_EAST, distance)

fun Location.southeast(distance: Int) = getRelative(BlockFace.SOUTH_EAST, distance)

fun Location.northeast(distance: Double) = getRelative(BlockFace.NORTH_EAST, distance)

fun Location.northeast(distance: Float) = getRelative(BlockFace.NORTH_EAST, distance)

fun Location.northeast(distance: Int) = getRelative(BlockFace.NORTH_EAST, distance)

// Subtracting
infix fun Location.subtract(other: Location) = subtract(other)

infix fun Location.subtract(other: Vector3D) = subtract(other.x.toDouble(), other.y.toDouble(), other.z.toDouble())

infix fun Location.subtractX(x: Double) = subtract(x, 0.0, 0.0)

infix fun Location.subtractY(y: Double) = subtract(0.0, y, 0.0)

infix fun Location.subtractZ(z: Double) = subtract(0.0, 0.0, z)

infix fun Location.subtractX(x: Float) = subtract(x.toDouble(), 0.0, 0.0)

infix fun Location.subtractY(y: Float) = subtract(0.0, y.toDouble(), 0.0)

infix fun Location.subtractZ(z: Float) = subtract(0.0, 0.0, z.toDouble())

infix fun Location.subtractX(x: Int) = subtract(x.toDouble(), 0.0, 0.0)

infix fun Location.subtractY(y: Int) = subtract(0.0, y.toDouble(), 0.0)

infix fun Location.subtractZ(z: Int) = subtract(0.0, 0.0, z.toDouble())

// Operators
operator fun Location.plus(other: Location) = Location(world, x + other.x, y + other.y, z + other.z)

/**
 * Adds per axis and keeps this location's world, so the other value's world, yaw and pitch are
 * ignored.
 */
operator fun Location.plus(other: Vector) = Location(world, x + other.x, y + other.y, z + other.z)

operator fun Location.plus(other: Vector3D) = Location(world, x + other.x, y + other.y, z + other.z)

operator fun Location.minus(other: Location) = Location(world, x - other.x, y - other.y, z - other.z)

operator fun Location.minus(other: Vector) = Location(world, x - other.x, y - other.y, z - other.z)

operator fun Location.minus(other: Vector3D) = Location(world, x - other.x, y - other.y, z - other.z)

/**
 * Divides per axis on doubles, so a zero component gives Infinity or NaN instead of throwing.
 */
operator fun Location.div(other: Location) = Location(world, x / other.x, y / other.y, z / other.z)

operator fun Location.div(other: Vector) = Location(world, x / other.x, y / other.y, z / other.z)

operator fun Location.div(other: Vector3D) = Location(world, x / other.x, y / other.y, z / other.z)

operator fun Location.times(other: Location) = Location(world, x * other.x, y * other.y, z * other.z)

operator fun Location.times(other: Vector) = Location(world, x * other.x, y * other.y, z * other.z)

operator fun Location.times(other: Vector3D) = Location(world, x * other.x, y * other.y, z * other.z)

/**
 * Kotlin % keeps the sign of the dividend, so x = -5 with other.x = 3 gives -2.
 */
operator fun Location.rem(other: Location) = Location(world, x % other.x, y % other.y, z % other.z)

operator fun Location.rem(other: Vector) = Location(world, x % other.x, y % other.y, z % other.z)

operator fun Location.rem(other: Vector3D) = Location(world, x % other.x, y % other.y, z % other.z)

/**
 * Bukkit's add changes the receiver, so loc++ moves that same object by one block on each axis.
 */
operator fun Location.inc(): Location = add(1.0, 1.0, 1.0)

operator fun Location.dec(): Location = subtract(1.0, 1.0, 1.0)

/**
 * Copies x, y and z into a new Location; yaw and pitch are not carried over.
 */
operator fun Location.unaryPlus() = Location(world, x, y, z)

operator fun Location.unaryMinus() = Location(world, -x, -y, -z)

operator fun Location.compareTo(other: Vector): Int = (x compareTo other.x) + (y compareTo other.y) + (z compareTo other.z)

operator fun Location.compareTo(other: Vector3D): Int = (x compareTo other.x.toDouble()) + (y compareTo other.y.toDouble()) + (z compareTo other.z.toDouble())

/**
 * let {} drops the returned Location, because Kotlin needs plusAssign to return Unit. The receiver
 * itself is changed. Since plus is also defined, += on a var is ambiguous and compiles only on a
 * val.
 */
operator fun Location.plusAssign(other: Location) = this.add(other).let {}

operator fun Location.plusAssign(other: Vector) = this.add(other).let {}

operator fun Location.plusAssign(other: Vector3D) = this.add(other).let {}

operator fun Location.minusAssign(other: Location) = this.subtract(other).let {}

operator fun Location.minusAssign(other: Vector) = this.subtract(other).let {}

operator fun Location.minusAssign(other: Vector3D) = this.subtract(other).let {}
