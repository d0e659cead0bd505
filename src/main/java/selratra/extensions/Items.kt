package selratra.extensions

import net.minecraft.server.ItemStack

/**
 * The server's copy of a Bukkit item stack, null for none.
 */
fun handlerCopy(item: org.bukkit.inventory.ItemStack?): ItemStack? =
    item?.let { ItemStack(it.typeId, it.amount, it.durability) }
