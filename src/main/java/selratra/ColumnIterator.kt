/*
 * Base for iterators that move along one axis, up to column, by step.
 */
package selratra

abstract class ColumnIterator(
    box: StructureBox,
    val column: Int,
    var step: Int = 1
) : AbstractBoxIterator(box) {

    fun step(step: Int): ColumnIterator {
        this.step = step
        return this
    }
}
