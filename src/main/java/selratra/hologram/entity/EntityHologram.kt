/*
 * Makes an armor stand that cannot be seen, hurt, burned, killed or interacted with, for
 * subclasses that show hologram content. The init block sets the look flags once, and the
 * overridden setters then pin them: setInvisible, setSmall, setGravity, setArms and setBasePlate
 * ignore their argument, and the matching getters return constants. The entity's own tick is
 * replaced by the onTick hook.
 */
package selratra.hologram.entity

import net.minecraft.server.DamageSource
import net.minecraft.server.EntityArmorStand
import net.minecraft.server.EntityHuman
import net.minecraft.server.ItemStack
import net.minecraft.server.Vec3D
import net.minecraft.server.World
import selratra.NullBoundingBox

abstract class EntityHologram(world: World): EntityArmorStand(world) {

    init {
        this.noclip = false
        this.setInvisible(true)
        this.setSmall(true)
        this.setCustomNameVisible(false)
        this.disabledSlots = Int.MAX_VALUE
        this.setArms(false)
        this.setBasePlate(false)
        this.setGravity(false)
        // An empty bounding box is set here.
        this.setBoundingBox(NullBoundingBox())
    }

    /**
     * die() is a no-op, so this is the only method here that sets the dead flag.
     */
    open fun delete() { this.dead = true }

    open fun onTick() = Unit

    /**
     * The superclass tick is never called, so a subclass gets only what its onTick does each tick.
     */
    override fun t_() = onTick()
    override fun K() = Unit
    override fun isInvulnerable(source: DamageSource?): Boolean = true
    override fun die() = Unit
    override fun damageEntity(source: DamageSource?, amount: Float): Boolean = false
    override fun setInvisible(flag: Boolean) = super.setInvisible(true)
    override fun isInvisible(): Boolean = true
    override fun playSound(sound: String?, volume: Float, pitch: Float) = Unit
    override fun d(slot: Int, item: ItemStack?): Boolean = false
    override fun a(human: EntityHuman?, point: Vec3D?): Boolean = false
    override fun burn(amount: Float) = Unit
    override fun burnFromLava() = Unit
    override fun isSmall(): Boolean = true
    override fun setSmall(flag: Boolean) = super.setSmall(true)
    override fun setGravity(flag: Boolean) = super.setGravity(false)
    override fun hasGravity(): Boolean = false
    override fun setArms(flag: Boolean) = super.setArms(false)
    override fun hasArms(): Boolean = false
    override fun setBasePlate(flag: Boolean) = super.setBasePlate(false)
    override fun hasBasePlate(): Boolean = false
    override fun setMarker(flag: Boolean) = super.setMarker(flag)
    override fun isMarker(): Boolean = false
}
