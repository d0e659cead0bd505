package selratra.interfaces

import org.bukkit.Bukkit

interface Tickable {
	var ticks: Int

	/**
	 * Called when the objects ticks.
	 */
	fun onTick()

	/**
	 * Registers the object to be ticked.
	 */
	fun register() {
		// Uses a server method beyond the standard Bukkit API, so this runs only on a server build
		// that provides registerTickable.
		Bukkit.getServer().registerTickable(this)
	}

	/**
	 * Unregisters the object from ticking.
	 */
	fun unregister() {
		Bukkit.getServer().unregisterTickable(this)
	}

}
