/*
 * Holds an axis-aligned box of double corners that can be built from blocks, entities, locations
 * or an AxisAlignedBB. It offers copies grown or shrunk on every face, and overlap and point
 * tests. It converts to an AxisAlignedBB or to an integer StructureBox, and round-trips through
 * the colon-separated text that toString writes and from parses.
 */
package selratra

import kotlinx.serialization.Serializable
import net.minecraft.server.AxisAlignedBB
import org.bukkit.Location
import org.bukkit.World
import org.bukkit.block.Block
import org.bukkit.entity.Entity
import org.bukkit.util.Vector
import selratra.extensions.numbers.floorInt

@Serializable(with = BoundingBoxSerializer::class)
data class BoundingBox(
    var minX: Double,
    var minY: Double,
    var minZ: Double,
    var maxX: Double,
    var maxY: Double,
    var maxZ: Double,
) {
    companion object {
        fun from(string: String): BoundingBox {
            val split = string.split(':', limit = 6)
            return BoundingBox(
                split[0].toDouble(), split[1].toDouble(), split[2].toDouble(),
                split[3].toDouble(), split[4].toDouble(), split[5].toDouble()
            )
        }
    }

    /**
     * Corners are taken as given and are not swapped into min and max order.
     */
    constructor(min: Block, max: Block) : this(min.location, max.location)

    constructor(min: Entity, max: Entity) : this(min.location, max.location)

    /**
     * Fields a, b, c fill minX, minY, minZ, and d, e, f fill maxX, maxY, maxZ.
     */
    constructor(axis: AxisAlignedBB) : this(
        axis.a, axis.b, axis.c,
        axis.d, axis.e, axis.f
    )

    constructor(min: Location, max: Location) : this(
        min.x, min.y, min.z,
        max.x, max.y, max.z
    )

    /**
     * This is the product of the stored edges. For example, 0..2, 0..3 and 0..4 gives 2*3*4 = 24.
     */
    val volume: Double
        get() = (maxX - minX) * (maxY - minY) * (maxZ - minZ)

    val rangeX get() = minX..maxX

    val rangeY get() = minY..maxY

    val rangeZ get() = minZ..maxZ

    /**
     * Each face moves out by radius, so each edge grows by twice radius. For example, 0..4 with
     * radius 1 becomes -1..5.
     */
    fun grow(radius: Int): BoundingBox {
        return copy(
            minX = minX - radius,
            minY = minY - radius,
            minZ = minZ - radius,
            maxX = maxX + radius,
            maxY = maxY + radius,
            maxZ = maxZ + radius
        )
    }

    /**
     * A radius above half an edge leaves min greater than max on that axis. For example, 0..4 with
     * radius 3 becomes 3..1.
     */
    fun shrink(radius: Int): BoundingBox {
        return copy(
            minX = minX + radius,
            minY = minY + radius,
            minZ = minZ + radius,
            maxX = maxX - radius,
            maxY = maxY - radius,
            maxZ = maxZ - radius
        )
    }

    /**
     * The tests are strict, so boxes that only share a face do not collide. For example, maxX 1
     * against another box's minX 1 gives false.
     */
    fun isColliding(other: BoundingBox): Boolean {
        return isCollidingX(other) && isCollidingY(other) && isCollidingZ(other)
    }

    fun isCollidingX(other: BoundingBox): Boolean {
        return other.maxX > minX && other.minX < maxX
    }

    fun isCollidingY(other: BoundingBox): Boolean {
        return other.maxY > minY && other.minY < maxY
    }

    fun isCollidingZ(other: BoundingBox): Boolean {
        return other.maxZ > minZ && other.minZ < maxZ
    }

    /**
     * The ranges are closed, so points lying on a face count as inside, unlike the strict test in
     * isColliding.
     */
    fun isInside(x: Double, y: Double, z: Double): Boolean {
        return x in rangeX && y in rangeY && z in rangeZ
    }

    fun isInside(vector: Vector): Boolean {
        return isInside(vector.x, vector.y, vector.z)
    }

    fun isInside(loc: Location): Boolean {
        return isInside(loc.x, loc.y, loc.z)
    }

    fun isInside(block: Block): Boolean {
        return isInside(block.location)
    }

    fun isInside(entity: Entity): Boolean {
        return isInside(entity.location)
    }

    fun contains(vector: Vector): Boolean = isInside(vector)

    fun contains(loc: Location): Boolean = isInside(loc.x, loc.y, loc.z)

    fun contains(block: Block): Boolean = isInside(block.location)

    fun contains(entity: Entity): Boolean = isInside(entity.location)

    fun toAxis(): AxisAlignedBB {
        return AxisAlignedBB(minX, minY, minZ, maxX, maxY, maxZ)
    }

    /**
     * Each corner coordinate goes through floorInt before the StructureBox is built in the given
     * world.
     */
    fun toStructureBox(world: World): StructureBox {
        return StructureBox(world, floorInt(minX), floorInt(minY), floorInt(minZ), floorInt(maxX), floorInt(maxY), floorInt(maxZ))
    }

    /**
     * This format is what from parses back.
     */
    override fun toString(): String {
        return "$minX:$minY:$minZ:$maxX:$maxY:$maxZ"
    }

}
