// Stand-in for the modified Minecraft server (not the server): only what selratra calls, plain.
package net.minecraft.server;

public class EntityHuman extends EntityLiving {
    public EntityHuman(World world) {
        super(world);
    }
}
