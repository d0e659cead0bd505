/*
 * An in-memory tag of named values with typed reads that fall back to a default.
 */
package selratra.serializer.tag.impl

/**
 * Named tags.
 */
class CompoundTag : Tag {
    /**
     * A LinkedHashMap keeps keys in the order they were first set; setting a key again replaces
     * its value in place.
     */
    val entries: MutableMap<String, Tag> = LinkedHashMap()

    operator fun get(key: String): Tag? = entries[key]

    operator fun set(key: String, value: Tag) {
        entries[key] = value
    }
}

fun CompoundTag.getListOrNull(key: String) = this[key] as? ListTag

/**
 * A missing key reads as false, 0 or 0.0.
 */
fun CompoundTag.getBoolean(key: String) = (this[key] as? BooleanTag)?.value ?: false

fun CompoundTag.getInt(key: String) = (this[key] as? IntTag)?.value ?: 0

fun CompoundTag.getDouble(key: String) = (this[key] as? DoubleTag)?.value ?: 0.0
