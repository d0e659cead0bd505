/*
 * A hologram line that can take more items to show.
 */
package selratra.hologram.api

import org.bukkit.inventory.ItemStack

interface ItemLine : Line {
    fun addOption(item: ItemStack)
}
