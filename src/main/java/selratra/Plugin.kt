package selratra

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import org.bukkit.plugin.java.JavaPlugin

/**
 * Base class of plugins that use the library. Its coroutines start on the calling thread, so a
 * coroutine launched while an event is dispatched runs up to its first suspension right away; they
 * end when the plugin is disabled.
 */
abstract class Plugin : JavaPlugin(), CoroutineScope {

    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Unconfined

    override fun onDisable() {
        coroutineContext.cancelChildren()
    }
}
