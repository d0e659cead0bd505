/*
 * Holds the mutable settings of one particle effect, turns them into a world-particles packet, and
 * sends that packet to players picked by a range check and an optional predicate.
 */
package selratra

import net.minecraft.server.PacketPlayOutWorldParticles
import org.bukkit.Location
import org.bukkit.craftbukkit.CraftWorld
import org.bukkit.entity.Player
import selratra.interfaces.isNear

open class ParticleData(
        var particle:Particle,
        var offsetX:Float,
        var offsetY:Float,
        var offsetZ:Float,
        var speed:Float,
        var amount:Int,
        var ignoreRange:Boolean,
        var range:Double,
) {

    /**
     * Rebuilt on every play call, so field changes take effect on the next send; subclasses may
     * override it to add data.
     */
    open fun packet(location:Location) = PacketPlayOutWorldParticles(
            /* enumparticle = */ particle.type,
            /* isBooleanLongDistance = */ ignoreRange,
            /* location = */ location,
            /* offsetX = */ offsetX,
            /* offsetY = */ offsetY,
            /* offsetZ = */ offsetZ,
            /* speed = */ speed,
            /* amount = */ amount,
    )

    open fun play(location:Location) {
        // Builds the packet once and reuses it for every recipient.
        packet(location).let { packet ->
            (location.world as CraftWorld).handle.players.forEach { player ->
                if(!ignoreRange && !player.isNear(location, range)) return@forEach
                player.sendPacket(packet)
            }
        }
    }

    open fun play(player:Player, location:Location) {
        if(!ignoreRange && !player.isNear(location, range)) return
        player.sendPacket(packet(location))
    }

    /**
     * Range is checked before the predicate, so the predicate only sees players in range.
     */
    open fun play(location:Location, predicate:(Player) -> Boolean) {
        packet(location).let { packet ->
            location.world.players.forEach { player ->
                if(!ignoreRange && !player.isNear(location, range)) return@forEach
                if(predicate(player)) player.sendPacket(packet)
            }
        }
    }
}
