/*
 * Tests Location extensions. Locations are turned into strings in a short block form or a full
 * form and parsed back. Equal block positions share storages. Entities are spawned and searched
 * for nearby. Offset, arithmetic and compare operators are checked, along with sound recording and
 * the deprecated path generators, which should agree with their draw counterparts.
 */
package selratra.extensions

import com.soywiz.korma.geom.Vector3D
import org.bukkit.*
import org.bukkit.block.BlockFace
import org.bukkit.entity.*
import org.bukkit.util.Vector
import selratra.TestServer
import selratra.shape.*
import kotlin.test.*

class LocationsTest {
    val s = TestServer()
    val l = Location(s.world, 1.5, 64.0, -2.25, 90f, 10f)
    fun p(x: Number, y: Number, z: Number) = Location(s.world, x.toDouble(), y.toDouble(), z.toDouble())

    @Test
    fun stringifyRoundTrips() {
        // The short form floors to block coordinates (1.5→1, -2.25→-3) and drops yaw and pitch.
        // The full form keeps the decimals and both angles.
        assertEquals("world:1:64:-3", l.stringify())
        assertEquals("world:1.5:64.0:-2.25:90.0:10.0", l.stringify(true))
        // Parsing the short form gives the block corner, not l itself.
        assertEquals(p(1, 64, -3), location(l.stringify()))
        assertEquals(l, location(l.stringify(true), true))
    }

    @Test
    fun storagesSharedByEqualLocations() {
        val a = p(7, 8, 9)
        // A location and its block share the same storage objects, and one block along z gets a
        // different storage.
        assertSame(a.sessionStorage, a.block.sessionStorage)
        assertSame(a.localStorage, a.block.localStorage)
        assertNotSame(a.localStorage, p(7, 8, 10).localStorage)
    }

    @Test
    fun spawnAndNearbyEntities() {
        val stand = l.spawn<ArmorStand>()
        p(10, 64, 0).spawn<Entity>()
        assertEquals(l, stand.location)
        // Radius 2 finds only the stand. With an x radius of 9, the entity 8.5 blocks away at x 10
        // is also found, and a y radius of 0 still includes both because they share y 64.
        assertEquals(listOf(stand), l.getNearbyEntities(2.0, 2.0, 2.0))
        assertEquals(2, l.getNearbyEntities(9.0, 0.0, 3.0).size)
    }

    @Test
    fun arithmetic() {
        val o = p(1, 2, 3)
        val v = Vector3D(1.0, 2.0, 3.0)
        // Joins coordinates with ".0" removed, so whole numbers print as integers.
        fun t(vararg l: Location) = l.joinToString(" ") { "${it.x},${it.y},${it.z}" }.replace(".0", "")
        // From (1,2,3): SOUTH_EAST by 2 gives (3,2,5), so east adds to x and south adds to z.
        // North and west subtract.
        assertEquals("3,2,5 1,4,3 1,0,3 1,2,2 1,2,4 2,2,3 0,2,3 2,2,2 0,2,2 2,2,4 0,2,4",
            t(o.getRelative(BlockFace.SOUTH_EAST, 2.0), o.up(2), o.down(2.0),
                o.north(1), o.south(1.0), o.east(1f), o.west(1), o.northeast(1.0), o.northwest(1f), o.southeast(1), o.southwest(1.0)))
        // *, / and % work per axis: (1,2,3)*(1,2,3)=(1,4,9) and (1,2,3)%(2,2,2)=(1,0,1). The final
        // o shows that none of these operators changed o.
        assertEquals("2,3,4 2,4,6 2,4,6 2,4,6 0,0,0 1,4,9 1,1,1 1,0,1 -1,-2,-3 1,2,3",
            t(o + p(1, 1, 1), o + Vector(1, 2, 3), o + v, o + o.toVector3D(), o - v, o * v, o / v, o % Vector(2, 2, 2), -o, o))
        val m = o.clone()
        // The infix forms change m in place: (1,2,3)+(1,1,1)+(1,2,3)+(1,1,1 on each axis) =
        // (4,6,8).
        m add p(1, 1, 1); m add v; m addX 1; m addY 1.0; m addZ 1f
        assertEquals(p(4, 6, 8), m)
        m subtract p(1, 1, 1); m subtract v; m subtractX 1.0; m subtractY 1f; m subtractZ 1
        assertEquals(o, m)
        // Equal coordinates give 0. (1,2,3) against (5,5,5) gives -3, smaller on all three axes.
        // (1,5,0) against (2,5,-1) gives 0, smaller on x and larger on z.
        assertEquals(listOf(0, -3, 0), listOf(o.compareTo(v), o.compareTo(Vector(5, 5, 5)), p(1, 5, 0).compareTo(Vector(2, 5, -1))))
        var i = o.clone()
        // Prefix ++ adds 1 to each axis and yields the updated value.
        assertEquals(p(2, 3, 4), ++i)
        // --i brings i back to (1,2,3), and dec() gives one less on each axis, (0,1,2).
        assertEquals(p(0, 1, 2), (--i).dec())
    }

    @Test
    fun playSoundIsKept() {
        // Without arguments, volume and pitch are 1; the world records each call with its
        // location.
        l.playSound(Sound.CLICK)
        l.playSound(Sound.LEVEL_UP, 0.5f, 2f)
        assertEquals(listOf(listOf(l, Sound.CLICK, 1f, 1f), listOf(l, Sound.LEVEL_UP, 0.5f, 2f)), s.world.sounds)
    }

    @Suppress("DEPRECATION")
    @Test
    fun deprecatedGenerators() {
        val o = p(0, 64, 0)
        val e = p(0, 64, 4)
        // Each deprecated draw call yields the same points as the generator with the same
        // arguments.
        assertEquals(listOf(o.drawCirclePath(2.0, 5), o.drawSpherePath(8.0, 9), o.drawLinePath(e, 3), o.drawQuadPath(4.0, 2.0, 2, 3)).map { it.toList() },
            listOf(o.generateCirclePath(2.0, 5), o.generateSpherePath(8.0, 9), o.generateLinePath(e, 3), o.generateQuadPath(4.0, 2.0, 2, 3)))
        val cube = o.generateCubePath(4.0, 2.0, 6.0, 2, 1, 3)
        // drawCubePath takes the second and third sizes and the last two counts in the opposite
        // order. The results are compared as sets, so point order doesn't matter.
        assertEquals(o.drawCubePath(4.0, 6.0, 2.0, 2, 3, 1).toSet(), cube.toSet())
        // Generating paths leaves the origin unchanged.
        assertEquals(p(0, 64, 0), o)
    }
}
