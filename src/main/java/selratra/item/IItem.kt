/*
 * Declares the callbacks one custom item type answers, identified by its id. They cover ticking
 * per player and per open inventory view, interaction and placement checks, damage and break
 * handling, mining speed and stack limits, and NBT load and save. Methods returning Boolean hand a
 * yes/no answer back to their caller, while Unit methods only react. AbstractItem gives all of
 * them defaults.
 */
package selratra.item

import net.minecraft.server.NBTTagCompound
import org.bukkit.block.Block
import org.bukkit.entity.Entity
import org.bukkit.entity.Player
import org.bukkit.inventory.InventoryView
import org.bukkit.inventory.ItemStack
import selratra.block.Click

interface IItem {
	val id: String

	fun onPlayerTick(player: Player, item: ItemStack, slot: Int)
	fun onInventoryTick(view: InventoryView, player: Player, item: ItemStack, slot: Int)

	fun onInteract(player: Player, item: ItemStack, click: Click): Boolean
	fun onBlockInteract(player: Player, item: ItemStack, block: Block, click: Click): Boolean
	fun onEntityInteract(player: Player, entity: Entity, item: ItemStack, click: Click): Boolean
	fun onPlace(player: Player, item: ItemStack, block: Block): Boolean
	fun onRelease(player: Player, item: ItemStack, slot: Int)

	fun onDamage(item: ItemStack, amount: Int): Boolean
	fun onDamageWith(player: Player, item: ItemStack, amount: Int): Boolean
	fun isDamageable(item: ItemStack): Boolean
	fun onItemBreak(player: Player, item: ItemStack)
	fun onBreak(player: Player, item: ItemStack, block: Block)
	fun canHarvest(player: Player, item: ItemStack, block: Block): Boolean
	fun canDestroy(player: Player, item: ItemStack, block: Block): Boolean
	fun canPlace(player: Player, item: ItemStack, block: Block): Boolean
	
	fun getBreakSpeed(player: Player, item: ItemStack, block: Block): Float
	fun getMaxStack(item: ItemStack): Int

	fun onLoad(item: ItemStack)
	fun onSave(item: ItemStack)
	/**
	 * saveData and loadData receive the NBTTagCompound directly, so an implementation reads and
	 * writes its own keys there, whereas onLoad and onSave receive only the stack.
	 */
	fun saveData(item: ItemStack, tag: NBTTagCompound)
	fun loadData(item: ItemStack, tag: NBTTagCompound)

}
