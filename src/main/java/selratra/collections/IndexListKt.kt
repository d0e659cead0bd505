/*
 * Factory helpers that create an IndexList: empty, from varargs copied into a mutable list, from
 * any Iterable, or filled by a builder block.
 */
@file:JvmName("IndexListKt")

package selratra.collections

fun <E> newIndexList(): IndexList<E> = IndexList()

fun <E> indexListOf(): IndexList<E> = IndexList()

fun <E> indexListOf(vararg elements: E): IndexList<E> = IndexList(elements.toMutableList())

fun <E> Iterable<E>.toIndexList(): IndexList<E> = IndexList(this)

inline fun <T> buildIndexList(block: IndexList<T>.() -> Unit): IndexList<T> {
    val list = IndexList<T>()
    list.block()
    return list
}
