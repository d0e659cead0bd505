package selratra

import org.bukkit.Location

/**
 * A Storage for each location, for this session only; equal locations share one entry.
 */
object LocationSessionStorage : HashMap<Location, Storage>()
