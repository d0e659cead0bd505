package selratra

import org.bukkit.event.Event
import org.bukkit.event.HandlerList

/**
 * Base of the library's events; they all share this one handler list.
 */
abstract class EventBase : Event() {

    override fun getHandlers(): HandlerList = handlerList

    companion object {
        @JvmStatic
        val handlerList = HandlerList()
    }
}
