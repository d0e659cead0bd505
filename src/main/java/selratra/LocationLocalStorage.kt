package selratra

import org.bukkit.Location
import selratra.serializer.tag.impl.CompoundTag

/**
 * A tag for each location; equal locations share one entry.
 */
object LocationLocalStorage : HashMap<Location, CompoundTag>()
