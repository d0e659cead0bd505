package selratra.interfaces

/**
 * stop() only sets the flag; it does not unregister a Tickable or clear isStarted.
 */
interface Stoppable {
	var isStopped: Boolean

	/**
	 * Marks the object as stopped.
	 */
	fun stop() {
		isStopped = true
	}
}
