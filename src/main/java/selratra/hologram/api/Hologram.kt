/*
 * The contract for a hologram. It is a list of lines at a location, backed by a server entity and
 * its armour stand, with visibility rules, deletion state, clicks passed on from its lines, and
 * saving to tags.
 */
package selratra.hologram.api

import org.bukkit.Location
import org.bukkit.entity.ArmorStand
import org.bukkit.entity.Player
import org.bukkit.inventory.ItemStack
import selratra.block.Click
import selratra.collections.IndexList
import selratra.hologram.entity.EntityHologram
import selratra.serializer.tag.impl.CompoundTag

interface Hologram {
    val location: Location
    val handler: EntityHologram
    val entity: ArmorStand
    var lines: IndexList<Line>
    var visibility: HologramVisibility
    var deleteOnDisable: Boolean
    var isDeleted: Boolean

    fun getWorld(): org.bukkit.World

    fun display(location: Location)

    fun delete()

    fun move(location: Location, broadcast: Boolean = true)

    fun onInteract(player: Player, click: Click, line: Line)

    fun createTextLine(text: String): TextLine

    fun createItemLine(item: ItemStack): ItemLine

    /**
     * Appends only: it neither displays the line nor changes the line's hologram.
     */
    fun addLine(line: Line) {
        lines.add(line)
    }

    fun saveEntityData(tag: CompoundTag)

    fun loadEntityDataLater(tag: CompoundTag)
}
