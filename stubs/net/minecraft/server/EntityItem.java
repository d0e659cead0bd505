// Stand-in for the modified Minecraft server (not the server): only what selratra calls, plain.
package net.minecraft.server;

public class EntityItem extends Entity {
    private ItemStack itemStack;
    public int pickupDelay;
    public int age;

    public EntityItem(World world) {
        super(world);
    }

    public EntityItem(World world, double x, double y, double z, ItemStack itemStack) {
        super(world);
        locX = x;
        locY = y;
        locZ = z;
        this.itemStack = itemStack;
    }

    public ItemStack getItemStack() {
        return itemStack;
    }

    public void setItemStack(ItemStack itemStack) {
        this.itemStack = itemStack;
    }

    /** Sets the pickup delay. */
    public void a(int delay) {
        pickupDelay = delay;
    }
}
