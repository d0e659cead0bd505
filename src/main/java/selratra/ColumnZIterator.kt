/*
 * Steps offsetZ by step until it reaches column, leaving X and Y fixed.
 */
package selratra

open class ColumnZIterator(
    box: StructureBox,
    column: Int,
    step: Int = 1
) : ColumnIterator(box, column, step) {

    override fun hasNext(): Boolean = offsetZ < column

    override fun advance() {
        offsetZ += step
    }
}
