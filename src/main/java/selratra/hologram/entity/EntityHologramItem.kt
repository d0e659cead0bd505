package selratra.hologram.entity

import net.minecraft.server.Blocks
import net.minecraft.server.DamageSource
import net.minecraft.server.EntityItem
import net.minecraft.server.ItemStack
import net.minecraft.server.World
import org.bukkit.Location
import selratra.NullBoundingBox
import selratra.extensions.handlerCopy

/**
 * Dropped-item base for hologram items, kept unpickable, undamageable and from despawning.
 */
abstract class EntityHologramItem: EntityItem {

    constructor(world: World): super(world) {
        this.noclip = false
        // The largest pickup delay (a short), so players cannot collect the item.
        this.pickupDelay = Short.MAX_VALUE.toInt()
        // Starting the age at the lowest short keeps the item far from the despawn age.
        this.age = Short.MIN_VALUE.toInt()
        this.setBoundingBox(NullBoundingBox())
    }

    constructor(world: World, location: Location, itemStack: ItemStack): super(world, location.x, location.y, location.z, itemStack) {
        this.noclip = false
        this.pickupDelay = Short.MAX_VALUE.toInt()
        this.age = Short.MIN_VALUE.toInt()
        this.setBoundingBox(NullBoundingBox())
        // The property initializer below runs after the super constructor, so the stack is kept here.
        this.item = itemStack
    }

    fun setItem(item: org.bukkit.inventory.ItemStack) {
        // A null copy falls back to a barrier, so item is never null.
        this.item = handlerCopy(item) ?: ItemStack(Blocks.BARRIER)
        super.setItemStack(this.item)
    }

    var item: ItemStack = ItemStack(Blocks.BARRIER)

    open fun delete() {
        this.dead = true
        // Also marks the riding vehicle dead, so the carrier goes with its item.
        if (this.vehicle != null) this.vehicle.dead = true
    }

    open fun onTick() = Unit

    override fun t_() {
        u()
        onTick()
    }

    override fun isInvulnerable(source: DamageSource?): Boolean = true
    override fun isAlive(): Boolean = false
    override fun ad(): Boolean = false
    override fun ae(): Boolean = false
    override fun die() = Unit
    override fun onKillCommand() = Unit
    /**
     * Any requested pickup delay is replaced with Short.MAX_VALUE.
     */
    override fun a(delay: Int) = super.a(Short.MAX_VALUE.toInt())
    override fun burn(amount: Float) = Unit
    override fun playSound(sound: String?, volume: Float, pitch: Float) = Unit
    override fun damageEntity(source: DamageSource?, amount: Float): Boolean = false
    override fun c(dimensionId: Int) = Unit

    override fun setItemStack(item: ItemStack?) {
        this.item = item ?: ItemStack(Blocks.BARRIER)
        super.setItemStack(this.item)
    }

    /**
     * Returns the field kept here, not the stack held by the superclass.
     */
    override fun getItemStack(): ItemStack = this.item
}
