// Stand-in for the modified Minecraft server (not the server): only what selratra calls, plain.
package net.minecraft.server;

public class PacketPlayOutSpawnEntityLiving implements Packet<Object> {
    public final EntityLiving entity;

    public PacketPlayOutSpawnEntityLiving(EntityLiving entity) {
        this.entity = entity;
    }
}
