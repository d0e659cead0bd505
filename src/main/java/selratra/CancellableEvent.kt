/*
 * An event whose cancelled flag starts false and can be set by handlers.
 */
package selratra

import org.bukkit.event.Cancellable

abstract class CancellableEvent : EventBase(), Cancellable {

    private var cancelled = false

    override fun isCancelled() = cancelled

    override fun setCancelled(cancel: Boolean) {
        cancelled = cancel
    }
}
