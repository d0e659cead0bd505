/*
 * A text line that shows its text by setting the entity's custom name.
 */
package selratra.hologram

import selratra.hologram.api.Hologram

open class SimpleTextLine(hologram: Hologram) : AbstractTextLine(hologram) {

    override val uniqueId get() = uniqueID

    override fun changeDisplay(line: String) {
        customName = line
    }
}
