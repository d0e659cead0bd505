/*
 * Checks building boxes, collision and containment, block iteration, directions and categories
 * against one server. Most checks share the reference box b, which runs from 1:2:3 to 4:5:6.
 */
package selratra

import net.minecraft.server.AxisAlignedBB
import org.bukkit.*
import org.bukkit.block.Block
import org.bukkit.entity.Entity
import org.bukkit.util.Vector
import selratra.Direction.*
import kotlin.test.*

class BoxesTest {
    val s = TestServer()
    val b = BoundingBox(1.0, 2.0, 3.0, 4.0, 5.0, 6.0)
    fun loc(x: Double, y: Double, z: Double) = Location(s.world, x, y, z)
    fun Iterator<Block>.xyz() = asSequence().map { listOf(it.x, it.y, it.z) }.toList()

    @Test
    fun buildsBoxes() {
        assertEquals("1.0:2.0:3.0:4.0:5.0:6.0", BoundingBox.from("1:2:3:4:5:6").toString())
        assertEquals(b, BoundingBox(s.world.getBlockAt(1, 2, 3), s.world.getBlockAt(4, 5, 6)))
        val e = { l: Location -> s.world.spawn(l, Entity::class.java) }
        assertEquals(b, BoundingBox(e(loc(1.0, 2.0, 3.0)), e(loc(4.0, 5.0, 6.0))))
        assertEquals(b, BoundingBox(loc(1.0, 2.0, 3.0), loc(4.0, 5.0, 6.0)))
        assertEquals(b, BoundingBox(AxisAlignedBB(1.0, 2.0, 3.0, 4.0, 5.0, 6.0)))
        assertEquals(b, BoundingBox(b.toAxis()))
        // Each extent is 3, so the volume is 3 * 3 * 3 = 27.
        assertEquals(27.0, b.volume)
        assertEquals(BoundingBox(0.0, 1.0, 2.0, 5.0, 6.0, 7.0), b.grow(1))
        assertEquals(b, b.grow(2).shrink(2))
        // Both corners floor: -1.5 becomes -2 and 2.7 becomes 2 at the min, 1.2 becomes 1 at the
        // max, and whole values stay as they are.
        assertEquals(StructureBox(s.world, -2, 0, 2, 1, 3, 4),
            BoundingBox(-1.5, 0.0, 2.7, 1.2, 3.0, 4.0).toStructureBox(s.world))
    }

    @Test
    fun collidesAndContains() {
        assertTrue(b.isColliding(BoundingBox(3.9, 4.9, 5.9, 9.0, 9.0, 9.0)))
        // Boxes that only touch, here at x 4.0, do not collide.
        assertFalse(b.isColliding(BoundingBox(4.0, 2.0, 3.0, 9.0, 5.0, 6.0)))
        assertFalse(b.isColliding(BoundingBox(1.0, 5.5, 3.0, 4.0, 9.0, 6.0)))
        // Points on the faces count as inside.
        assertTrue(b.isInside(4.0, 2.0, 4.5) && b.contains(Vector(1, 5, 6)))
        assertFalse(b.isInside(4.1, 3.0, 4.0) || b.contains(Vector(2, 1, 4)))
        assertTrue(b.contains(loc(2.0, 3.0, 4.0)) && b.contains(s.world.getBlockAt(4, 5, 6)))
        assertFalse(b.isInside(loc(2.0, 3.0, 7.0)) || b.isInside(s.world.getBlockAt(0, 3, 4)))
        assertTrue(b.contains(s.join("A", 2.0, 3.0, 4.0)) && !b.isInside(s.join("B", 2.0, 3.0, 6.5)))
    }

    @Test
    fun iteratesBlocks() {
        val box = StructureBox(s.world, 10, 20, 30, 12, 21, 31)
        val o = listOf(10, 20, 30)
        // Iteration runs x fastest, then y, then z, with inclusive bounds, so 3 by 2 by 2 gives 12
        // blocks and the last is 12:21:31.
        val all = BoxIterator(box).xyz()
        assertEquals(listOf(o, listOf(11, 20, 30), listOf(12, 20, 30), listOf(10, 21, 30)), all.take(4))
        assertEquals(listOf(12, 21, 31), all[11])
        // Steps count from the min: x takes 10 and 12, and z takes only 30 because 32 passes 31.
        assertEquals(listOf(o, listOf(12, 20, 30), listOf(10, 21, 30), listOf(12, 21, 30)),
            BoxIterator(box).stepX(2).stepZ(2).xyz())
        assertEquals(listOf(o, listOf(10, 20, 31)), BoxIterator(box).stepX(3).stepY(2).xyz())
        // In these three cases the second argument counts positions from the min, whatever the
        // box's max: 3 with step 2 gives 20 and 22, and 4 with step 2 gives 30 and 32.
        assertEquals(listOf(20, 22), LayerIterator(box, 3).step(2).xyz().map { it[1] })
        assertEquals(listOf(10, 11, 12), ColumnXIterator(box, 3).xyz().map { it[0] })
        assertEquals(listOf(o, listOf(10, 20, 32)), ColumnZIterator(box, 4).step(2).xyz())
    }

    @Test
    fun directions() {
        // values() runs DOWN, UP, NORTH, SOUTH, WEST, EAST, as the opposites below show, and ids 6
        // and 7 wrap back to 0 and 1.
        assertEquals(listOf(DOWN, EAST, DOWN, UP), listOf(0, 5, 6, 7).map { Direction.from(it) })
        assertEquals(listOf(UP, DOWN, SOUTH, NORTH, EAST, WEST), values().map { it.opposite() })
        // Yaw wraps by 360, so -90 reads as 270 and 450 as 90.
        assertEquals(listOf(SOUTH, WEST, NORTH, EAST, EAST, WEST),
            listOf(0f, 90f, 180f, 270f, -90f, 450f).map { Direction.fromYaw(it) })
        assertEquals(WEST, Direction.from(Location(s.world, 0.0, 0.0, 0.0, 90f, 0f)))
        assertEquals(values().map { it.name }, values().map { it.toEnumDirection().name })
    }

    @Test
    fun categories() {
        val c = Category.values()
        assertEquals(listOf(0, 8, 9, 11), c.filter { it.isBlock }.map { it.id })
        assertEquals(listOf(0, 1, 2, 3, 4, 5, 10), c.filter { it.isItem }.map { it.id })
        assertEquals(listOf(6, 7), c.filter { it.isColorable }.map { it.id })
    }
}
