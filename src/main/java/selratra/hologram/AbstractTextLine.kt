/*
 * A hologram text line backed by an EntityHologram armor stand whose custom name shows one of a
 * list of option strings. The option overrides switch the name on when the first non-empty option
 * is added and hide it once none remain. Each tick, onTick calls refresh when canRefresh passes,
 * which steps through the options. saveEntityData and loadEntityData persist the refresh settings,
 * height and options under fixed tag keys, and delete the entity if either throws. The owning
 * hologram reaches the line through onVisibilityChange and onEntityInteract.
 */
package selratra.hologram

import org.bukkit.Bukkit
import org.bukkit.Location
import org.bukkit.craftbukkit.CraftWorld
import org.bukkit.entity.ArmorStand
import org.bukkit.entity.Player

import net.minecraft.server.PacketPlayOutEntityDestroy
import net.minecraft.server.PacketPlayOutSpawnEntityLiving
import net.minecraft.server.World

import selratra.block.Click
import selratra.collections.IndexList
import selratra.hologram.api.Hologram
import selratra.hologram.api.TextLine
import selratra.hologram.entity.EntityHologram
import selratra.serializer.tag.impl.BooleanTag
import selratra.serializer.tag.impl.CompoundTag
import selratra.serializer.tag.impl.DoubleTag
import selratra.serializer.tag.impl.IntTag
import selratra.serializer.tag.impl.StringTag
import selratra.serializer.tag.impl.getBoolean
import selratra.serializer.tag.impl.getDouble
import selratra.serializer.tag.impl.getInt
import selratra.serializer.tag.impl.getListOrNull
import selratra.serializer.tag.impl.toTagListString

abstract class AbstractTextLine(world: World) : EntityHologram(world), TextLine {

    // Falls back to the first loaded world.
    constructor() : this((Bukkit.getWorlds()[0] as CraftWorld).handle)

    constructor(hologram: Hologram) : this(hologram.handler.world) {
        this.hologram = hologram
    }

    /**
     * Only the hologram constructor sets this, so readers must check isHologramInitialized first,
     * as canRefresh and onEntityInteract do.
     */
    lateinit override var hologram: Hologram
    override var options: IndexList<String> = IndexList()

    override var height: Double = .275
    override var allowRefresh: Boolean = false
    /**
     * Counted in ticks, and must be positive because canRefresh takes ticksLived modulo it.
     */
    override var refreshInterval: Int = 20

    override val world: org.bukkit.World
        get() = world.world

    override fun getLocation() = Location(world.world, locX, locY, locZ)

    val isHologramInitialized get() = ::hologram.isInitialized

    override fun getHolder(): EntityHologram = this

    override fun getHolderEntity(): ArmorStand = entityBukkit

    override fun addOption(option: String) {
        // Runs before the option is stored, so hasOptions still sees the list without it and the
        // first option becomes the shown name.
        changeDisplayIfEmpty(option)
        super.addOption(option)
    }

    override fun addOptionFirst(option: String) {
        changeDisplayIfEmpty(option)
        super.addOptionFirst(option)
    }

    override fun removeOption(index: Int) {
        super.removeOption(index)
        // Runs after removal, so hasOptions sees the shortened list and the name is hidden once
        // the last option goes.
        disableDisplayIfEmpty()
    }

    override fun setOption(index: Int, option: String) {
        changeDisplayIfEmpty(option)
        super.setOption(index, option)
    }

    override fun display(location: Location) = spawnInWorld(location, true)

    override fun move(location: Location, broadcast: Boolean) {
        setPosition(location)
        if(broadcast) broadcastTeleportPacket()
    }

    override fun onVisibilityChange(player: Player, visible: Boolean) {
        // Lines that are not valid in the world send no packets.
        if(!isValid) return

        val packet =
            if(visible) PacketPlayOutSpawnEntityLiving(this)
            else PacketPlayOutEntityDestroy(this.id)

        player.sendPacket(packet)
    }

    override fun onInteract(player: Player, click: Click, distance: Double) = true

    override fun canRefresh() =
        allowRefresh && isHologramInitialized && isValid &&
                hasOptions && ticksLived % refreshInterval == 0

    override fun refresh() = changeDisplay(options.toNextOrFirst())


    override fun onTick() {
        if(canRefresh()) refresh()
    }

    override fun onEntityInteract(player: Player, click: Click, distance: Double): Boolean {
        // The owning hologram is told first, but the returned value comes from this line's own
        // onInteract, which is always true here.
        if(isHologramInitialized) hologram.onInteract(player, click, this)
        return onInteract(player, click, distance)
    }


    override fun saveEntityData(tag: CompoundTag) {
        try {
            tag["AllowRefresh"] = BooleanTag.of(allowRefresh)
            tag["RefreshInterval"] = IntTag(refreshInterval)
            tag["LineHeight"] = DoubleTag(height)

            // An empty option list writes no Lines key, and loadEntityData reads that back as no
            // options through getListOrNull.
            if(options.isNotEmpty()) tag["Lines"] = options.toTagListString()
        } catch (ex: Exception) {
            delete()
        }
    }

    override fun loadEntityData(tag: CompoundTag) {
        try {
            // Clearing first keeps loaded options from piling onto ones already present.
            options.clear()

            this.allowRefresh = tag.getBoolean("AllowRefresh")
            this.refreshInterval = tag.getInt("RefreshInterval")
            this.height = tag.getDouble("LineHeight")

            // A non-string entry makes the cast throw, which deletes the entity.
            tag.getListOrNull("Lines")?.map { it as StringTag }?.forEach { options.add(it.value) }
        } catch (ex: Exception) {
            delete()
        }
    }

    fun changeDisplayIfEmpty(line: String) {
        // An empty string never becomes the displayed name.
        if(!hasOptions && line.isNotEmpty()) {
            setCustomNameVisible(true)
            customName = line
        }
    }

    fun disableDisplayIfEmpty() {
        if(!hasOptions) setCustomNameVisible(false)
    }
}
