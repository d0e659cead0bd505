/*
 * Something that writes itself into a tag and reads itself back.
 */
package selratra.interfaces

import selratra.serializer.tag.impl.CompoundTag

interface Storable {
	fun save(tag: CompoundTag): CompoundTag

	fun load(tag: CompoundTag): CompoundTag
}
