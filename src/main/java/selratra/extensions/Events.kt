/*
 * Fires Bukkit events and registers event handlers as lambdas instead of annotated listener
 * methods. Every registration variant hands the event type, a listener, the priority, an executor
 * and the plugin to the plugin manager's registerEvent. The executor checks the event's runtime
 * class before casting it and calling the handler. Reified overloads only supply the KClass, and
 * Plugin-receiver overloads register through a new StandardListener on every call.
 */
package selratra.extensions

import kotlin.reflect.KClass
import kotlinx.coroutines.launch
import org.bukkit.Bukkit
import org.bukkit.event.Event
import org.bukkit.event.EventPriority
import org.bukkit.event.Listener
import org.bukkit.event.block.Action
import org.bukkit.event.player.PlayerInteractEvent
import org.bukkit.plugin.EventExecutor
import org.bukkit.plugin.Plugin
import selratra.StandardListener

/**
 * callEvent runs the listeners before returning, and the same event comes back so callers can read
 * fields that handlers set, such as cancellation.
 */
inline fun <reified T: Event> T.call(): T {
    Bukkit.getPluginManager().callEvent(this)
    return this
}

/**
 * Only the two left-click actions count, so PHYSICAL events are neither left nor right clicks.
 */
val PlayerInteractEvent.isLeftClick: Boolean
    get() =
        action == Action.LEFT_CLICK_AIR || action == Action.LEFT_CLICK_BLOCK

val PlayerInteractEvent.isRightClick: Boolean
    get() =
        action == Action.RIGHT_CLICK_AIR || action == Action.RIGHT_CLICK_BLOCK

/**
 * Because action is crossinline, its body is inlined into the anonymous executor instead of being
 * passed along as a function object.
 */
inline fun <T: Event> Listener.listening(
    type: KClass<T>,
    plugin: Plugin,
    priority: EventPriority = EventPriority.NORMAL,
    ignoreCancelled: Boolean = false,
    crossinline action: (T) -> Unit,
) =
    Bukkit.getPluginManager().registerEvent(
        type.java,
        this,
        priority,
        object: EventExecutor {
            override fun execute(listener: Listener, event: Event) {
                // The cast to T is unchecked, so this instance check is what keeps events of other
                // classes from reaching action.
                if (type.isInstance(event)) {
                    action(event as T)
                }
            }
        },
        plugin,
        ignoreCancelled
    )

inline fun <reified T: Event> Listener.listening(
    plugin: Plugin,
    priority: EventPriority = EventPriority.NORMAL,
    ignoreCancelled: Boolean = false,
    crossinline action: (T) -> Unit,
) = listening(T::class, plugin, priority, ignoreCancelled, action)

inline fun <reified T: Event> Plugin.listening(
    priority: EventPriority = EventPriority.NORMAL,
    ignoreCancelled: Boolean = false,
    crossinline action: (T) -> Unit,
) {
    // Registers through a fresh listener owned by this plugin.
    StandardListener().listening(this, priority, ignoreCancelled, action)
}

/**
 * Non-inline counterpart: action stays a function object captured by the executor lambda.
 */
fun <T: Event> Listener.subscribe(
    type: KClass<T>,
    plugin: Plugin,
    priority: EventPriority = EventPriority.NORMAL,
    ignoreCancelled: Boolean = false,
    action: (T) -> Unit,
) =
    Bukkit.getPluginManager().registerEvent(
        type.java,
        this,
        priority,
        { _, event ->
            if (type.isInstance(event)) {
                action(event as T)
            }
        },
        plugin,
        ignoreCancelled
    )

inline fun <reified T: Event> Listener.subscribe(
    plugin: Plugin,
    priority: EventPriority = EventPriority.NORMAL,
    ignoreCancelled: Boolean = false,
    noinline action: (T) -> Unit,
) = subscribe(T::class, plugin, priority, ignoreCancelled, action)

inline fun <reified T: Event> Plugin.subscribe(
    priority: EventPriority = EventPriority.NORMAL,
    ignoreCancelled: Boolean = false,
    noinline action: (T) -> Unit
) {
    // The new listener is not returned to the caller, so this call gives no handle for
    // unregistering just this one handler.
    StandardListener().subscribe(this, priority, ignoreCancelled, action)
}

inline fun <T: Event> Listener.subscribeSuspend(
    type: KClass<T>,
    plugin: selratra.Plugin,
    priority: EventPriority = EventPriority.NORMAL,
    ignoreCancelled: Boolean = false,
    crossinline action: suspend (T) -> Unit
) =
    Bukkit.getPluginManager().registerEvent(
        type.java,
        this,
        priority,
        object: EventExecutor {
            override fun execute(listener: Listener, event: Event) {
                if (type.isInstance(event)) {
                    // The handler runs in a coroutine launched on the plugin, and event dispatch
                    // does not wait for it, so changes made after the handler suspends may come
                    // too late to affect the event.
                    plugin.launch {
                        action(event as T)
                    }
                }
            }
        },
        plugin,
        ignoreCancelled
    )

inline fun <reified T: Event> Listener.subscribeSuspend(
    plugin: selratra.Plugin,
    priority: EventPriority = EventPriority.NORMAL,
    ignoreCancelled: Boolean = false,
    crossinline action: suspend (T) -> Unit
) = subscribeSuspend(T::class, plugin, priority, ignoreCancelled, action)

inline fun <reified T: Event> selratra.Plugin.subscribeSuspend(
    priority: EventPriority = EventPriority.NORMAL,
    ignoreCancelled: Boolean = false,
    crossinline action: suspend (T) -> Unit
) {
    StandardListener().subscribeSuspend(this, priority, ignoreCancelled, action)
}
