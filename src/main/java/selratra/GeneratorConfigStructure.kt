/*
 * Serializable holder of a surface-lake flag and per-chunk counts for plants, sand, clay and
 * mushrooms, each with a default that kotlinx.serialization uses when that field is absent.
 */
package selratra

import kotlinx.serialization.Serializable

@Serializable
class GeneratorConfigStructure(
	val generateSurfaceLakes: Boolean = true,
	val waterLilyPerChunk: Int = 0,
	val treesPerChunk: Int = 0,
	val flowersPerChunk: Int = 2,
	val grassPerChunk: Int = 1,
	val deadbushPerChunk: Int = 0,
	val mushroomsPerChunk: Int = 0,
	val reedsPerChunk: Int = 0,
	val cactusPerChunk: Int = 0,
	val sandPerChunk: Int = 1,
	val sand2PerChunk: Int = 3,
	val clayPerChunk: Int = 1,
	val bigMushroomsPerChunk: Int = 0
)
