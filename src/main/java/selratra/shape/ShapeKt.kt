/*
 * Extensions that act on a shape's cached path: checking membership, setting block materials, and
 * playing particles at each point, either globally or for one player.
 */
package selratra.shape

import org.bukkit.Location
import org.bukkit.block.Block
import org.bukkit.entity.Player
import selratra.Materials
import selratra.Particle

operator fun Shape.contains(location: Location): Boolean {
    // Every extension here reads path directly, so drawPath must have run first.
    return location in path
}

fun Shape.draw(material: Materials) {
    path.forEach { location ->
        location.block.setMaterial(material)
    }
}

inline fun Shape.draw(material: Materials, predicate: Block.() -> Boolean) {
    path.forEach { location ->
        with (location.block) {
            // The predicate runs with the block as its receiver, and blocks for which it returns
            // false are left unchanged.
            if (predicate()) setMaterial(material)
        }
    }
}

fun Shape.display(
    particle: Particle,
    amount: Int = 1,
    speed: Float = 0.0f,
    range: Double = 2048.0,
    offsetX: Float = 0f,
    offsetY: Float = 0f,
    offsetZ: Float = 0f
) {
    path.forEach { location ->
        particle.play(location, amount, speed, range, offsetX, offsetY, offsetZ)
    }
}

fun Shape.display(
    player: Player,
    particle: Particle,
    amount: Int = 1,
    speed: Float = 0.0f,
    range: Double = 2048.0,
    offsetX: Float = 0f,
    offsetY: Float = 0f,
    offsetZ: Float = 0f
) {
    // Same loop as above, but it passes the player on to play.
    path.forEach { location ->
        particle.play(player, location, amount, speed, range, offsetX, offsetY, offsetZ)
    }
}
