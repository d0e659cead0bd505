/*
 * Tracks whether a hologram is shown to everyone and which players, by UUID, have it hidden
 * individually, and sends each visibility change to every line through onVisibilityChange. A
 * player sees the lines only when global visibility is on and they are not in hiddenPlayers. hide
 * and show also toggle the hologram entity for that player. The hidden set is saved and restored
 * as a list of UUID tags, but the global flag is not stored.
 */
package selratra.hologram.api

import java.util.UUID

import org.bukkit.Bukkit
import org.bukkit.entity.Player

import selratra.graphical.interfaces.Visible
import selratra.interfaces.Storable
import selratra.serializer.tag.impl.CompoundTag
import selratra.serializer.tag.impl.UuidTag
import selratra.serializer.tag.impl.getListOrNull
import selratra.serializer.tag.impl.toTagList

open class HologramVisibility(val hologram: Hologram) : Visible, Storable {

    private var isVisible: Boolean = true

    val hiddenPlayers: MutableSet<UUID> = HashSet()

    override fun isVisible() = isVisible

    override fun setVisible(value: Boolean) {
        // An unchanged value returns early, so lines never get a repeated visibility update.
        if(value == isVisible)
            return

        // Individually hidden players are skipped: they see no lines either way.
        for(player in Bukkit.getOnlinePlayers()) {
            if(player.uniqueId in hiddenPlayers) continue
            for(line in hologram.lines)
                line.onVisibilityChange(player, value)
        }

        isVisible = value
    }

    fun isVisible(id: UUID) = isVisible() && id !in hiddenPlayers

    fun isVisible(player: Player) = isVisible() && player.uniqueId !in hiddenPlayers

    fun isInvisible(id: UUID) = !isVisible(id)

    fun isInvisible(player: Player) = !isVisible(player)

    fun hide(player: Player) {
        // Players who are already hidden are ignored, so the lines do not receive a second hide.
        if(player.uniqueId in hiddenPlayers) return

        hiddenPlayers.add(player.uniqueId)
        hologram.entity.hideTo(player)

        for(line in hologram.lines)
            line.onVisibilityChange(player, false)
    }

    fun show(player: Player) {
        if(player.uniqueId !in hiddenPlayers) return

        hiddenPlayers.remove(player.uniqueId)

        hologram.entity.showTo(player)
        // While the hologram is globally hidden its lines stay hidden; setVisible(true) shows them.
        if(isVisible) for(line in hologram.lines)
            line.onVisibilityChange(player, true)
    }

    override fun save(tag: CompoundTag): CompoundTag {
        tag["HiddenPlayers"] = hiddenPlayers.map { UuidTag.of(it) }.toTagList()
        return tag
    }

    override fun load(tag: CompoundTag): CompoundTag {
        // Clearing first makes the loaded set replace the current one instead of merging with it.
        hiddenPlayers.clear()
        tag.getListOrNull("HiddenPlayers")?.forEach {
            hiddenPlayers.add((it as UuidTag).value)
        }

        return tag
    }
}
