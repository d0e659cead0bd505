/*
 * A hologram line with an editable list of text options, shown through changeDisplay.
 */
package selratra.hologram.api

import selratra.collections.IndexList

interface TextLine : Line {
    var options: IndexList<String>

    val hasOptions: Boolean get() = options.isNotEmpty()

    fun addOption(option: String) {
        options.add(option)
    }

    fun addOptionFirst(option: String) {
        // Every other option moves up one place, while the list's index value stays as it was.
        options.add(0, option)
    }

    fun removeOption(index: Int) {
        options.removeAt(index)
    }

    fun setOption(index: Int, option: String) {
        options[index] = option
    }

    /**
     * Shows the text as the line's name.
     */
    fun changeDisplay(line: String)
}
