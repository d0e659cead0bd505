/*
 * The contract each hologram line keeps: its owning hologram, height, id and world, how it is
 * displayed, moved and deleted, how it reacts to a player gaining or losing sight and to clicks,
 * and when and how it refreshes.
 */
package selratra.hologram.api

import java.util.UUID
import org.bukkit.Location
import org.bukkit.entity.ArmorStand
import org.bukkit.entity.Player
import selratra.block.Click
import selratra.hologram.entity.EntityHologram
import selratra.serializer.tag.impl.CompoundTag

interface Line {
    var hologram: Hologram
    var height: Double
    val uniqueId: UUID
    val world: org.bukkit.World
    var allowRefresh: Boolean
    var refreshInterval: Int

    fun display(location: Location)

    fun move(location: Location, broadcast: Boolean = true)

    fun delete()

    fun onVisibilityChange(player: Player, visible: Boolean)

    fun getLocation(): Location

    fun getHolder(): EntityHologram

    fun getHolderEntity(): ArmorStand

    fun onInteract(player: Player, click: Click, distance: Double): Boolean

    fun onEntityInteract(player: Player, click: Click, distance: Double): Boolean

    fun canRefresh(): Boolean

    fun refresh()

    /**
     * Saving and loading do nothing unless a line overrides them.
     */
    fun saveEntityData(tag: CompoundTag) {}

    fun loadEntityData(tag: CompoundTag) {}
}
