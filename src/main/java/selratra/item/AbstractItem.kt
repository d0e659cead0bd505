/*
 * Gives every IItem callback a default, so a subclass overrides only what it needs; the
 * constructor's id becomes the IItem id. The Unit hooks are empty, so no NBT data is written or
 * read unless a subclass overrides saveData and loadData.
 */
package selratra.item

import net.minecraft.server.NBTTagCompound
import org.bukkit.block.Block
import org.bukkit.entity.Entity
import org.bukkit.entity.Player
import org.bukkit.inventory.InventoryView
import org.bukkit.inventory.ItemStack
import selratra.block.Click

abstract class AbstractItem(override val id: String) : IItem {

	override fun onPlayerTick(player: Player, item: ItemStack, slot: Int) {}
	override fun onInventoryTick(view: InventoryView, player: Player, item: ItemStack, slot: Int) {}
	/**
	 * Each Boolean hook here returns true, so an item that overrides none of them answers yes to
	 * every interaction, placement, damage, harvest, destroy and place query.
	 */
	override fun onInteract(player: Player, item: ItemStack, click: Click) = true
	override fun onBlockInteract(player: Player, item: ItemStack, block: Block, click: Click) = true
	override fun onEntityInteract(player: Player, entity: Entity, item: ItemStack, click: Click) = true
	override fun onPlace(player: Player, item: ItemStack, block: Block) = true
	override fun onRelease(player: Player, item: ItemStack, slot: Int) {}
	override fun onDamage(item: ItemStack, amount: Int) = true
	override fun onDamageWith(player: Player, item: ItemStack, amount: Int) = true
	override fun isDamageable(item: ItemStack) = true
	override fun onItemBreak(player: Player, item: ItemStack) {}
	override fun onBreak(player: Player, item: ItemStack, block: Block) {}
	override fun canHarvest(player: Player, item: ItemStack, block: Block) = true
	override fun canDestroy(player: Player, item: ItemStack, block: Block) = true
	override fun canPlace(player: Player, item: ItemStack, block: Block) = true
	override fun getBreakSpeed(player: Player, item: ItemStack, block: Block) = 0f
	/**
	 * Defers to the stack's own maxStackSize, so the limit follows the ItemStack until a subclass
	 * overrides this.
	 */
	override fun getMaxStack(item: ItemStack) = item.maxStackSize
	override fun onLoad(item: ItemStack) {}
	override fun onSave(item: ItemStack) {}
	override fun saveData(item: ItemStack, tag: NBTTagCompound) {}
	override fun loadData(item: ItemStack, tag: NBTTagCompound) {}

}
