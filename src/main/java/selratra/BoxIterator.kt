/*
 * Visits a box in order with X changing fastest, then Y, then Z, each moving by its step. hasNext
 * turns false once offsetZ reaches sizeZ, and the setters return this for chaining.
 */
package selratra

open class BoxIterator(box: StructureBox) : AbstractBoxIterator(box) {

    override fun hasNext(): Boolean = offsetX < sizeX && offsetY < sizeY && offsetZ < sizeZ

    /**
     * With sizeX 2, sizeY 2 and steps of 1, the offsets go (0,0,0), (1,0,0), (0,1,0), (1,1,0),
     * (0,0,1).
     */
    override fun advance() {
        offsetX += stepX
        if (offsetX >= sizeX) {
            offsetX = 0
            offsetY += stepY
            if (offsetY >= sizeY) {
                offsetY = 0
                offsetZ += stepZ
            }
        }
    }

    fun stepX(step: Int): BoxIterator {
        stepX = step
        return this
    }

    fun stepY(step: Int): BoxIterator {
        stepY = step
        return this
    }

    fun stepZ(step: Int): BoxIterator {
        stepZ = step
        return this
    }

}
