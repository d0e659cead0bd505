/*
 * An EntityHologram that can be built from the first loaded Bukkit world, a Bukkit world, a server
 * world, or a Location, whose position it also takes.
 */
package selratra.hologram.entity

import net.minecraft.server.World
import org.bukkit.Bukkit
import org.bukkit.Location
import org.bukkit.craftbukkit.CraftWorld

open class EntityItemCarrier: EntityHologram {

    constructor() : this(Bukkit.getWorlds()[0])
    constructor(world: org.bukkit.World) : this((world as CraftWorld).handle)
    constructor(world: World): super(world)
    constructor(location: Location): this(location.world) {
        this.setPosition(location)
    }
}
