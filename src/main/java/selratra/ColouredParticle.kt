package selratra

/**
 * The server draws a coloured dust when the offsets hold the channels scaled to 0..1, the speed is
 * 1 and the amount is 0.
 */
open class ColouredParticle(
        particle:Particle,
        val red:Int,
        val green:Int,
        val blue:Int,
        ignoreRange:Boolean,
        range:Double,
) : ParticleData(particle, red / 255f, green / 255f, blue / 255f, 1f, 0, ignoreRange, range)
