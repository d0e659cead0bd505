/*
 * Typed tag values as data classes, so two tags holding equal values compare equal; the of
 * factories only call the constructors.
 */
package selratra.serializer.tag.impl

import java.util.UUID

/**
 * A tag value, kept in memory.
 */
interface Tag

data class BooleanTag(val value: Boolean) : Tag {
    companion object {
        fun of(value: Boolean) = BooleanTag(value)
    }
}

data class IntTag(val value: Int) : Tag

data class DoubleTag(val value: Double) : Tag

data class StringTag(val value: String) : Tag

data class UuidTag(val value: UUID) : Tag {
    companion object {
        fun of(value: UUID) = UuidTag(value)
    }
}
