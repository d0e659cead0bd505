/*
 * Iterates while offsetY stays below layer, adding step each advance; step() returns this for
 * chaining.
 */
package selratra

open class LayerIterator(box: StructureBox, val layer: Int, var step: Int = 1): AbstractBoxIterator(box) {
	override fun hasNext(): Boolean = this.offsetY < this.layer
	override fun advance() {
		this.offsetY += this.step
	}

	fun step(step: Int): LayerIterator {
		this.step = step
		return this
	}
}
