/*
 * Tests shapes built around a Location. drawPath computes the points, after which a shape iterates
 * and answers membership over those points. It also covers cycling index lists, forEach helpers
 * whose indices match the draw order, block and particle drawing, and JSON round trips that need a
 * contextual Location serializer.
 */
package selratra.shape

import kotlin.math.round
import kotlinx.serialization.*
import kotlinx.serialization.descriptors.*
import kotlinx.serialization.encoding.*
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.*
import net.minecraft.server.PacketPlayOutWorldParticles
import org.bukkit.Location
import selratra.*
import selratra.collections.*
import selratra.extensions.*
import kotlin.test.*

object LocSerializer : KSerializer<Location> {
    override val descriptor = PrimitiveSerialDescriptor("L", PrimitiveKind.STRING)
    // Writes the full string form, so coordinates, yaw and pitch survive.
    override fun serialize(encoder: Encoder, value: Location) = encoder.encodeString(value.stringify(true))
    override fun deserialize(decoder: Decoder) = location(decoder.decodeString(), true)
}

class ShapesTest {
    val s = TestServer()
    val c = at(0, 64, 0)
    fun at(x: Number, y: Number, z: Number) = Location(s.world, x.toDouble(), y.toDouble(), z.toDouble())
    /**
     * Rounds to 6 decimals; + 0.0 turns -0.0 into 0.0, and the ".0" suffix is dropped.
     */
    fun xyz(l: Iterable<Location>) = l.joinToString(" ") { listOf(it.x, it.y, it.z).joinToString(",") { "${round(it * 1e6) / 1e6 + 0.0}".removeSuffix(".0") } }
    /**
     * Lists f(x, n) with x from 0 to 1 as the outer loop and n from 0 to 2.
     */
    fun grid(f: (Int, Int) -> Any) = (0..1).flatMap { x -> (0..2).map { f(x, it) } }

    @Test
    fun indexLists() {
        assertTrue(newIndexList<Int>().isEmpty() && indexListOf<Int>().isEmpty())
        val l = indexListOf(1, 2).apply { add(3) }
        // toNextOrFirst advances before returning. Starting at index 0 it gives 2 and 3, then
        // wraps to 1 and 2.
        assertEquals(listOf(2, 3, 1, 2), List(4) { l.toNextOrFirst() })
        assertEquals(listOf(1, 2), buildIndexList { add(1); add(2) })
        assertEquals(indexListOf(1, 2), listOf(1, 2).toIndexList())
    }

    @Test
    fun shapesDrawTheirPaths() {
        // Four points at radius 2 start on +x and turn toward +z.
        val circle = "2,64,0 0,64,2 -2,64,0 0,64,-2"
        for ((shape, want) in listOf(
            c.circle(2.0, 4) to circle,
            Polygon(c, 2.0, 4) to circle,
            c.quad(4.0, 2.0, 2, 2) to "-2,64,-1 -2,64,0 0,64,-1 0,64,0",
            c.cube(4.0, 2.0, 6.0, 2, 1, 3) to "-2,64,-1 -2,66,-1 -2,68,-1 0,64,-1 0,66,-1 0,68,-1",
            c.line(at(0, 64, 8), 5) to "0,64,0 0,64,2 0,64,4 0,64,6 0,64,8",
        )) {
            val path = shape.drawPath()
            assertEquals(want, xyz(path))
            assertEquals(path.toList(), shape.toList())
            // Membership compares by value, so a clone of a point counts as inside.
            assertTrue(path[1].clone() in shape && at(0, 0, 0) !in shape)
        }
        // Without a count, a line has just its start point.
        assertEquals("0,64,0", xyz(c.line(at(0, 64, 1)).drawPath()), "one point is the start")
        val sphere = c.sphere(8.0, 50).drawPath()
        // All 50 points are exactly 8 from the centre, so their squared distance is 64.
        assertTrue(sphere.size == 50 && sphere.all { round(it.distanceSquared(c) * 1e9) == 64e9 })
        // The sphere runs from the top (64+8) to the bottom (64-8).
        assertEquals(listOf(72.0, 56.0), listOf(sphere.first().y, sphere.last().y))
    }

    @Test
    fun forEachPathsMatchDraw() {
        val got = mutableListOf<Location>()
        val ids = mutableListOf<Any>()
        val e = at(0, 64, 4)
        c.forEachCirclePath(2.0, 5) { l, i -> got += l; ids += i }
        c.forEachSpherePath(8.0, 7) { l, i -> got += l; ids += i }
        c.forEachLinePath(e, 3) { l, i -> got += l; ids += i }
        c.forEachQuadPath(4.0, 2.0, 2, 3) { l, x, z -> got += l; ids.add(listOf(x, z)) }
        c.forEachCubePath(4.0, 6.0, 2.0, 2, 3, 1) { l, x, y, z -> got += l; ids.add(listOf(x, y, z)) }
        assertEquals(c.drawCirclePath(2.0, 5) + c.drawSpherePath(8.0, 7) + c.drawLinePath(e, 3) +
                c.drawQuadPath(4.0, 2.0, 2, 3) + c.drawCubePath(4.0, 6.0, 2.0, 2, 3, 1), got)
        // The cube has a z count of 1, so its index triples end in 0.
        assertEquals((0..4) + (0..6) + (0..2) + grid { x, z -> listOf(x, z) } + grid { x, y -> listOf(x, y, 0) }, ids)
    }

    @Test
    fun drawSetsBlockMaterials() {
        val line = c.line(at(0, 64, 4), 5).apply { drawPath() }
        // Material id 35, data 14, on every point. The second draw only replaces points where z >
        // 2.
        line.draw(Materials(35, 14))
        line.draw(Materials(1)) { z > 2 }
        val blocks = (0..5).map { at(0, 64, it).block }
        // Blocks at z 3 and 4 become id 1 with data 0. z 5 is past the line's end and stays 0.
        assertEquals(listOf(35, 35, 35, 1, 1, 0, 14, 14, 14, 0, 0, 0), blocks.map { it.typeId } + blocks.map { it.data })
    }

    @Test
    fun displayPlaysAtPoints() {
        // it/2 is integer division, so the players stand at x 0, 0 and 5000.
        val ps = List(3) { s.join("$it", it / 2 * 5e3) }
        val line = c.line(at(0, 64, 2), 3).apply { drawPath() }
        line.display(Particle.FLAME)
        line.display(ps[0], Particle.FLAME, 2)
        line.display(ps[2], Particle.FLAME)
        val z = listOf(0.0, 1.0, 2.0)
        // The untargeted display reaches the two near players. ps[0] also gets its targeted
        // display, and the far player gets nothing, even when targeted.
        assertEquals(listOf(z + z, z, listOf()), ps.map { p -> p.handler.packets.map { (it as PacketPlayOutWorldParticles).location.z } })
    }

    @Test
    fun shapesRoundTripJson() {
        // Registers the Location serializer as contextual so the shapes' location fields can be
        // encoded.
        val json = Json { serializersModule = SerializersModule { contextual(LocSerializer) } }
        fun <T : Shape> check(shape: T, ser: KSerializer<T>) =
            assertEquals(shape.drawPath().toList(), json.decodeFromString(ser, json.encodeToString(ser, shape)).drawPath())
        check(c.circle(2.0, 5), Circle.serializer())
        check(Polygon(c, 2.0, 5), Polygon.serializer())
        check(c.quad(4.0, 2.0, 2, 3), Quad.serializer())
        check(c.cube(4.0, 2.0, 6.0, 2, 1, 3), Cube.serializer())
        check(c.line(at(0, 64, 4), 3), Line.serializer())
        check(c.sphere(8.0, 9), Sphere.serializer())
    }
}
