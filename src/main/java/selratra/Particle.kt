/*
 * Lists the offered particles and gives shortcuts for sending them. Each play call builds a
 * ParticleData through particle() and sends it at once. The particle() overloads pick the holder:
 * plain ParticleData, MaterialParticle with a material, or ColouredParticle with a colour given
 * either as RGB values or as a Bukkit Color.
 */
package selratra

import net.minecraft.server.EnumParticle
import org.bukkit.Color
import org.bukkit.Location
import org.bukkit.entity.Player

/**
 * The particles the library offers, each wrapping the server's particle type.
 */
enum class Particle(val type: EnumParticle) {
    FLAME(EnumParticle.FLAME),
    REDSTONE(EnumParticle.REDSTONE),
    BLOCK_CRACK(EnumParticle.BLOCK_CRACK);

    /**
     * Sends to every player in the location's world who passes the range check; ignoreRange is
     * left false, so range always applies.
     */
    fun play(
            location:Location,
            amount:Int = 1,
            speed:Float = 0f,
            range:Double = 2048.0,
            offsetX:Float = 0f,
            offsetY:Float = 0f,
            offsetZ:Float = 0f,
    ) = particle(this, offsetX, offsetY, offsetZ, speed, amount, range = range).play(location)

    /**
     * Sends only to the given player, and only when that player is within range.
     */
    fun play(
            player:Player,
            location:Location,
            amount:Int = 1,
            speed:Float = 0f,
            range:Double = 2048.0,
            offsetX:Float = 0f,
            offsetY:Float = 0f,
            offsetZ:Float = 0f,
    ) = particle(this, offsetX, offsetY, offsetZ, speed, amount, range = range).play(player, location)
}

/**
 * Offsets spread the particle per axis, while speed and amount go straight into the packet; with
 * ignoreRange true the range check is skipped and the packet's long-distance flag is set.
 */
fun particle(
        particle:Particle,
        offsetX:Float = 0f,
        offsetY:Float = 0f,
        offsetZ:Float = 0f,
        speed:Float = 0f,
        amount:Int = 1,
        ignoreRange:Boolean = false,
        range:Double = 2048.0,
) = ParticleData(
        particle = particle,
        offsetX = offsetX,
        offsetY = offsetY,
        offsetZ = offsetZ,
        speed = speed,
        amount = amount,
        ignoreRange = ignoreRange,
        range = range,
)

/**
 * Carries a material alongside the particle and returns a MaterialParticle.
 */
fun particle(
        particle:Particle,
        material:Materials,
        offsetX:Float = 0f,
        offsetY:Float = 0f,
        offsetZ:Float = 0f,
        speed:Float = 0f,
        amount:Int = 1,
        ignoreRange:Boolean = false,
        range:Double = 2048.0,
) = MaterialParticle(
        particle = particle,
        material = material,
        offsetX = offsetX,
        offsetY = offsetY,
        offsetZ = offsetZ,
        speed = speed,
        amount = amount,
        ignoreRange = ignoreRange,
        range = range,
)

/**
 * Takes only red, green and blue, so offsets, speed and amount are left to ColouredParticle.
 */
fun particle(
        particle:Particle,
        red:Int,
        green:Int,
        blue:Int,
        ignoreRange:Boolean = false,
        range:Double = 2048.0,
) = ColouredParticle(
        particle = particle,
        red = red,
        green = green,
        blue = blue,
        ignoreRange = ignoreRange,
        range = range,
)

/**
 * Unpacks the Color into its red, green and blue parts, each from 0 to 255, then builds the same
 * ColouredParticle as the RGB overload.
 */
fun particle(
        particle:Particle,
        color:Color,
        ignoreRange:Boolean = false,
        range:Double = 2048.0,
) = ColouredParticle(
        particle = particle,
        red = color.red,
        green = color.green,
        blue = color.blue,
        ignoreRange = ignoreRange,
        range = range,
)
