// Stand-in for the modified Minecraft server (not the server): only what selratra calls, plain.
package net.minecraft.server;

public class PacketPlayOutSpawnEntity implements Packet<Object> {
    public final Entity entity;

    public PacketPlayOutSpawnEntity(Entity entity) {
        this.entity = entity;
    }
}
