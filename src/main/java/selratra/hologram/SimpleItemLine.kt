/*
 * A hologram line that shows an item riding an invisible carrier entity and can cycle through
 * several items. display spawns the carrier, then the item, and mounts the item on it. move
 * repositions both and can broadcast their teleports. A player gaining sight gets spawn packets
 * for both entities, and one losing it gets a single destroy packet for both. onTick advances the
 * shown item when canRefresh allows it.
 */
package selratra.hologram

import org.bukkit.Location
import org.bukkit.entity.Player
import org.bukkit.inventory.ItemStack

import net.minecraft.server.PacketPlayOutEntityDestroy
import net.minecraft.server.PacketPlayOutSpawnEntity
import net.minecraft.server.PacketPlayOutSpawnEntityLiving

import selratra.block.Click
import selratra.collections.IndexList
import selratra.hologram.api.Hologram
import selratra.hologram.api.ItemLine
import selratra.hologram.entity.EntityHologramItem
import selratra.hologram.entity.EntityItemCarrier

/**
 * An item riding an invisible carrier; its options are the items it shows.
 */
open class SimpleItemLine(override var hologram: Hologram) : EntityHologramItem(hologram.handler.world), ItemLine {

    val carrier = EntityItemCarrier(hologram.handler.world)
    val options = IndexList<ItemStack>()

    override var height: Double = .5
    override var allowRefresh: Boolean = false
    override var refreshInterval: Int = 20

    override val uniqueId get() = uniqueID

    override val world: org.bukkit.World
        get() = getBukkitEntity().world

    override fun getLocation(): Location = getBukkitEntity().location

    override fun getHolder() = carrier

    override fun getHolderEntity() = carrier.entityBukkit

    override fun addOption(item: ItemStack) {
        // The first option becomes the shown item at once; later ones only join the cycle.
        if (options.isEmpty()) setItem(item)
        options.add(item)
    }

    override fun display(location: Location) {
        carrier.spawnInWorld(location, true)
        spawnInWorld(location, true)
        mount(carrier)
    }

    override fun move(location: Location, broadcast: Boolean) {
        carrier.setPosition(location)
        setPosition(location)
        if (broadcast) {
            carrier.broadcastTeleportPacket()
            broadcastTeleportPacket()
        }
    }

    override fun onVisibilityChange(player: Player, visible: Boolean) {
        if (!isValid) return

        if (visible) {
            player.sendPacket(PacketPlayOutSpawnEntityLiving(carrier))
            player.sendPacket(PacketPlayOutSpawnEntity(this))
        } else {
            player.sendPacket(PacketPlayOutEntityDestroy(carrier.id, this.id))
        }
    }

    override fun onInteract(player: Player, click: Click, distance: Double) = true

    override fun onEntityInteract(player: Player, click: Click, distance: Double): Boolean {
        hologram.onInteract(player, click, this)
        return onInteract(player, click, distance)
    }

    /**
     * Needs at least two options; with the default interval of 20, refreshes happen when
     * ticksLived reaches 20, 40, 60 and so on.
     */
    override fun canRefresh() = allowRefresh && isValid && options.size > 1 && ticksLived % refreshInterval == 0

    /**
     * The index starts at 0, the item addOption showed first, so the first refresh shows the
     * second option and the cycle wraps after the last.
     */
    override fun refresh() = setItem(options.toNextOrFirst())

    override fun onTick() {
        if (canRefresh()) refresh()
    }
}
