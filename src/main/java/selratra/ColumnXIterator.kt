/*
 * Steps offsetX by step until it reaches column, leaving Y and Z fixed.
 */
package selratra

open class ColumnXIterator(
    box: StructureBox,
    column: Int,
    step: Int = 1
) : ColumnIterator(box, column, step) {

    override fun hasNext(): Boolean = offsetX < column

    override fun advance() {
        offsetX += step
    }
}
