// Stand-in for the modified Minecraft server (not the server): only what selratra calls, plain.
package org.bukkit.inventory;

public class ItemStack {
    private final int typeId;
    private final int amount;
    private final int durability;
    /**
     * Starts at 64 for every type id here; Bukkit takes the limit from the material.
     */
    private int maxStackSize = 64;

    public ItemStack(int typeId, int amount) {
        this(typeId, amount, 0);
    }

    public ItemStack(int typeId, int amount, int durability) {
        this.typeId = typeId;
        this.amount = amount;
        this.durability = durability;
    }

    public int getTypeId() {
        return typeId;
    }

    public int getAmount() {
        return amount;
    }

    public int getDurability() {
        return durability;
    }

    public int getMaxStackSize() {
        return maxStackSize;
    }

    public void setMaxStackSize(int maxStackSize) {
        this.maxStackSize = maxStackSize;
    }
}
