package selratra.interfaces

import net.minecraft.server.EntityPlayer
import org.bukkit.Location
import org.bukkit.entity.Player

/**
 * True when the player is in the location's world and within range blocks of it.
 */
fun EntityPlayer.isNear(location: Location, range: Double): Boolean =
    world.world == location.world && location.distanceSquared(Location(world.world, locX, locY, locZ)) <= range * range

fun Player.isNear(location: Location, range: Double): Boolean = handler.isNear(location, range)
