/*
 * Checks that particle builders keep their values and defaults, which players receive a played
 * particle, and what the packets carry. near and far join with 100.0 and 3000.0, on either side of
 * the default range of 2048, and other joins in a second world. counts gives each player's packet
 * total so far.
 */
package selratra

import java.io.File
import net.minecraft.server.PacketPlayOutWorldParticles
import org.bukkit.*
import org.bukkit.craftbukkit.CraftWorld
import org.bukkit.entity.Player
import selratra.extensions.playParticle
import kotlin.test.*

class ParticlesTest {
    val s = TestServer()
    val at = Location(s.world, 0.0, 64.0, 0.0)
    val near = s.join("N", 100.0)
    val far = s.join("F", 3000.0)
    val other = s.join("O", world = CraftWorld("o", File("o")).also { s.server.worlds += it })

    fun Player.got() = handler.packets.map { it as PacketPlayOutWorldParticles }
    fun counts() = listOf(near, far, other).map { it.got().size }

    @Test
    fun buildersKeepValuesAndDefaults() {
        val p = particle(Particle.FLAME, 1f, 2f, 3f, 0.5f, 4)
        val m = particle(Particle.BLOCK_CRACK, Materials(35, 14), speed = 2f, ignoreRange = true, range = 9.0)
        val c = particle(Particle.REDSTONE, Color.fromRGB(255, 0, 51))
        // Unset values default to no ignoring and a range of 2048; the material particle's amount
        // defaults to 1.
        assertEquals(listOf(1f, 2f, 3f, 0.5f, 4, false, 2048.0, Materials(35, 14), 2f, 1, true, 9.0, 255, 0, 51, 2048.0),
            with(p) { listOf(offsetX, offsetY, offsetZ, speed, amount, ignoreRange, range) } +
                with(m) { listOf(material, speed, amount, ignoreRange, range) } + with(c) { listOf(red, green, blue, range) })
    }

    @Test
    fun playReachesPlayersInRange() {
        particle(Particle.FLAME).play(at)
        assertEquals(listOf(1, 0, 0), counts())
        particle(Particle.FLAME, ignoreRange = true).play(at)
        assertEquals(listOf(2, 1, 0), counts())
        // Playing to one named player still respects range and world, so only near gains a packet.
        particle(Particle.FLAME).apply { play(near, at); play(far, at); play(other, at) }
        assertEquals(listOf(3, 1, 0), counts())
        particle(Particle.FLAME).play(at) { true }
        particle(Particle.FLAME, range = 4000.0).play(at) { it === far }
        // A filter narrows who receives; with range 4000, far passes both the range and its
        // filter.
        assertEquals(listOf(4, 2, 0), counts())
        Particle.FLAME.play(at, amount = 3)
        at.playParticle(Particle.FLAME)
        at.playParticle(far, Particle.FLAME)
        at.playParticle(near, Particle.REDSTONE, 2)
        assertEquals(listOf(7, 2, 0), counts())
        // These are the explicit 3, the default 1, and the 2 given to playParticle.
        assertEquals(listOf(3, 1, 2), near.got().takeLast(3).map { it.amount })
    }

    @Test
    fun packetsCarryMaterialAndColour() {
        particle(Particle.BLOCK_CRACK, Materials(35, 14)).play(near, at)
        particle(Particle.REDSTONE, 255, 0, 51).play(near, at)
        particle(Particle.REDSTONE, Color.fromRGB(255, 0, 51)).play(near, at)
        val (m, c, k) = near.got()
        assertEquals(listOf(57379), m.data.toList())
        for (p in listOf(c, k))
            // Colour 255, 0, 51 becomes offsets 1, 0 and 0.2 with speed 1 and amount 0, whether it
            // is given as channels or as a Color.
            assertEquals(listOf(at, 1f, 0f, 0.2f, 1f, 0), listOf(p.location, p.offsetX, p.offsetY, p.offsetZ, p.speed, p.amount))
    }
}
