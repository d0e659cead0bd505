// Stand-in for the modified Minecraft server (not the server): only what selratra calls, plain.
package net.minecraft.server;

public class ItemStack {
    public final int id;
    public final int count;
    public final int data;

    public ItemStack(Block block) {
        this(block.id, 1, 0);
    }

    public ItemStack(int id, int count, int data) {
        this.id = id;
        this.count = count;
        this.data = data;
    }
}
