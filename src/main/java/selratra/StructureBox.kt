package selratra

import org.bukkit.Location
import org.bukkit.World

/**
 * A box of whole blocks in a world, bounds inclusive.
 */
data class StructureBox(
    val world: World,
    val minX: Int,
    val minY: Int,
    val minZ: Int,
    val maxX: Int,
    val maxY: Int,
    val maxZ: Int
) {
    /**
     * The location at the min corner moved by the offsets.
     */
    fun relative(x: Int, y: Int, z: Int) =
        Location(world, (minX + x).toDouble(), (minY + y).toDouble(), (minZ + z).toDouble())
}
