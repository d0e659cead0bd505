/*
 * Defines one immutable settings object, with a default for every value, that covers weather,
 * hunger, falling blocks, cactus, sugar cane, soul sand, sponge and torch behaviour, plus nested
 * generator and performance sections.
 */
package selratra

import kotlinx.serialization.Serializable

/**
 * The kotlinx.serialization plugin builds a serializer from the constructor, so a missing key
 * takes its default when decoding. Both nested section types must also be serializable for this to
 * compile.
 */
@Serializable
class WalkConfigStructure(
    val disableWeather: Boolean = true,
    val disableThunder: Boolean = true,
    val disableHunger: Boolean = true,

    val allowBreakFarmlandOnFall: Boolean = false,
    val allowIceMeltByLight: Boolean = true,
    val requiredLevelForIceMelt: Int = 11,
    val gravelInstantFall: Boolean = false,
    val sandInstantFall: Boolean = false,
    val dragonEggInstantFall: Boolean = false,
    val anvilInstantFall: Boolean = false,

    val allowPlacingBlocksAroundCactus: Boolean = false,
    val maxCactusGrowthSize: Int = 3,
    val allowDamageByCactus: Boolean = true,
    val damageAmountByCactus: Float = 1f,

    val maxSugarCaneGrowthSize: Int = 3,
    val allowPlacingSucarCaneWithoutWater: Boolean = false,
    val soulSandSpeedMultiplier: Double = 0.4,
    val maxSpongeWetAmount: Int = 6,
    val allowPlacingTorchInAnyBlock: Boolean = false,

    val generator: GeneratorConfigStructure = GeneratorConfigStructure(),
    val performance: PerformanceConfigStructure = PerformanceConfigStructure()
)
