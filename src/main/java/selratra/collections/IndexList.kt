package selratra.collections

/**
 * A mutable list that also keeps an index into itself, starting at the first element.
 */
open class IndexList<E> : ArrayList<E> {

    var index = 0

    constructor() : super()

    constructor(list: MutableList<E>) : super(list)

    constructor(elements: Iterable<E>) : super(elements.toList())

    /**
     * Moves to the next element and returns it; after the last one, goes back to the first.
     */
    fun toNextOrFirst(): E {
        index = if (index + 1 < size) index + 1 else 0
        return this[index]
    }
}
