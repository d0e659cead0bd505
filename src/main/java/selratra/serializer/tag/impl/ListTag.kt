/*
 * A mutable list of tags that is itself a tag, built from iterables.
 */
package selratra.serializer.tag.impl

/**
 * A list of tags.
 */
class ListTag(val value: MutableList<Tag> = ArrayList()) : Tag, MutableList<Tag> by value

fun Iterable<Tag>.toTagList() = ListTag(toMutableList())

fun Iterable<String>.toTagListString() = ListTag(map { StringTag(it) }.toMutableList())
