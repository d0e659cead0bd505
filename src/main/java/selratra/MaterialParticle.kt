package selratra

import org.bukkit.Location
import net.minecraft.server.PacketPlayOutWorldParticles

/**
 * Sends a block material with the particle, e.g. id 35 and subdata 14 pack to 35 + 14 * 4096 =
 * 57379; ids above 4095 lose their high bits.
 */
open class MaterialParticle(particle: Particle, var material: Materials,
											 offsetX: Float, offsetY: Float, offsetZ: Float,
											 speed: Float, amount: Int, ignoreRange: Boolean,
											 range: Double): ParticleData(
	particle, offsetX, offsetY, offsetZ, speed, amount, ignoreRange, range
) {
	// Block data is packed as the material id in the low 12 bits and the subdata above them.
	override fun packet(location: Location): PacketPlayOutWorldParticles = PacketPlayOutWorldParticles(this.particle.type, this.ignoreRange,
		location, this.offsetX, this.offsetY, this.offsetZ, this.speed, this.amount, this.material.id and 4095 or (this.material.subdata shl 12))
}
