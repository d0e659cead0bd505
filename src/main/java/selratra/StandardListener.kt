package selratra

import org.bukkit.event.Listener

/**
 * The listener that the plugin's listening, subscribe and subscribeSuspend register through.
 */
open class StandardListener : Listener
