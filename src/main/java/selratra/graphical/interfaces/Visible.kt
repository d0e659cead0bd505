/*
 * A contract for things whose visibility can be read and set.
 */
package selratra.graphical.interfaces

interface Visible {
	fun isVisible(): Boolean

	fun setVisible(value: Boolean)
}
