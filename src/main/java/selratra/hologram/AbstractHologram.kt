/*
 * Makes the hologram itself the entity, keeping its lines in an IndexList and stacking them below
 * its own position. display and move lay lines out with one running height, so both place lines
 * identically. Saving writes only line ids, and loadEntityDataLater reattaches lines the world
 * server still knows.
 */
package selratra.hologram

import org.bukkit.Bukkit
import org.bukkit.Location
import org.bukkit.craftbukkit.CraftWorld
import org.bukkit.entity.ArmorStand
import org.bukkit.entity.Player
import org.bukkit.inventory.ItemStack

import net.minecraft.server.World

import selratra.block.Click
import selratra.collections.IndexList
import selratra.extensions.down
import selratra.hologram.api.Hologram
import selratra.hologram.api.HologramVisibility
import selratra.hologram.api.ItemLine
import selratra.hologram.api.Line
import selratra.hologram.api.TextLine
import selratra.hologram.entity.EntityHologram
import selratra.serializer.tag.impl.CompoundTag
import selratra.serializer.tag.impl.UuidTag
import selratra.serializer.tag.impl.getListOrNull
import selratra.serializer.tag.impl.toTagList

abstract class AbstractHologram(world: World) : EntityHologram(world), Hologram {

    /**
     * Needs the first Bukkit world to be a CraftWorld, since its handle is taken by cast.
     */
    constructor() : this((Bukkit.getWorlds()[0] as CraftWorld).handle)

    override fun getWorld(): org.bukkit.World = this.world.world

    override val location: Location
        get() = Location(world.world, locX, locY, locZ)

    override val handler: EntityHologram get() = this

    override val entity: ArmorStand get() = super.entityBukkit

    override var lines = IndexList<Line>()

    override var visibility = HologramVisibility(this)

    override var deleteOnDisable = false

    override var isDeleted = false

    /**
     * Heights accumulate before each display, so lines of height 0.25 and 0.5 sit 0.25 and 0.75
     * below location; the entity spawns last.
     */
    override fun display(location: Location) {
        if (this.isSpawned) {
            this.move(location)
            return
        }

        var height = 0.0

        this.lines.forEach {
            height += it.height
            it.display(location.down(height))
        }

        this.spawnInWorld(this.world, location, true)
    }

    /**
     * isDeleted makes repeat calls no-ops, so lines are deleted once.
     */
    override fun delete() {
        if (this.isDeleted) return

        dead = true

        this.lines.forEach(Line::delete)
        this.isDeleted = true
    }

    /**
     * Lines are repositioned before the entity, and the teleport packet goes out only when
     * broadcast is true.
     */
    override fun move(location: Location, broadcast: Boolean) {
        if (!this.isValid) return

        var height = 0.0

        this.lines.forEach {
            height += it.height
            it.move(location.down(height))
        }

        setPosition(location)

        if (broadcast) this.broadcastTeleportPacket()
    }

    override fun onInteract(player: Player, click: Click, line: Line) {

    }

    /**
     * The line is bound to this hologram but not added to lines here.
     */
    override fun createTextLine(text: String): TextLine {
        val line = SimpleTextLine(this)
        line.addOption(text)

        return line
    }

    override fun createItemLine(item: ItemStack): ItemLine {
        val line = SimpleItemLine(this)
        line.addOption(item)

        return line
    }

    /**
     * Stores the unique ids of the lines under the "Lines" key.
     */
    override fun saveEntityData(tag: CompoundTag) {
        // An empty list writes no key, which getListOrNull in loading handles as absent.
        if (this.lines.isNotEmpty()) {
            tag["Lines"] = this.lines.map { UuidTag.of(it.uniqueId) }.toTagList()
        }
    }

    /**
     * Reattaches the lines stored under the "Lines" key to this hologram.
     */
    override fun loadEntityDataLater(tag: CompoundTag) {
        tag.getListOrNull("Lines")?.forEach {
            // Every stored element must be a UuidTag, or the cast throws.
            val id = (it as UuidTag).value
            val line = worldServer.getHologramLine(id)

            // Ids the world server no longer resolves are skipped.
            if (line != null) {
                line.hologram = this
                addLine(line)
            }
        }
    }
}
