/*
 * Walks a StructureBox block by block: next reads the block at the current offsets through
 * box.relative, then calls the subclass's advance to move them on.
 */
package selratra

import org.bukkit.block.Block
import kotlin.math.abs

abstract class AbstractBoxIterator(val box: StructureBox) : Iterator<Block> {

    var offsetX: Int = 0
    var offsetY: Int = 0
    var offsetZ: Int = 0

    var stepX: Int = 1
    var stepY: Int = 1
    var stepZ: Int = 1

    /**
     * Extents count both end coordinates, so min 2 and max 5 give 4.
     */
    val sizeX = abs(box.maxX - box.minX) + 1
    val sizeY = abs(box.maxY - box.minY) + 1
    val sizeZ = abs(box.maxZ - box.minZ) + 1

    abstract fun advance()

    override fun next(): Block {
        val block = box.relative(offsetX, offsetY, offsetZ).block
        advance()
        return block
    }
}
