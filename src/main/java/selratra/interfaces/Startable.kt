package selratra.interfaces

/**
 * start() only sets the flag; it never resets isStopped or begins ticking.
 */
interface Startable {
	var isStarted: Boolean

	/**
	 * Marks the object as started.
	 */
	fun start() {
		isStarted = true
	}
}
