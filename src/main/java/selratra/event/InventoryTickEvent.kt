/*
 * Inventory event that exposes the viewing player and a read-write tick count stored on the
 * inventory view.
 */
package selratra.event

import org.bukkit.entity.Player
import org.bukkit.event.inventory.InventoryEvent
import org.bukkit.inventory.InventoryView

open class InventoryTickEvent(transaction: InventoryView) : InventoryEvent(transaction) {
    /**
     * The cast throws ClassCastException at construction when the viewer is not a Player.
     */
    val player = transaction.player as Player

    var ticks: Int
        get() = transaction.ticks
        set(value) {
            transaction.ticks = value
        }
}
