// Stand-in for the modified Minecraft server (not the server): only what selratra calls, plain.
package net.minecraft.server;

public class PacketPlayOutEntityTeleport implements Packet<Object> {
    public final Entity entity;
    public final double x;
    public final double y;
    public final double z;

    public PacketPlayOutEntityTeleport(Entity entity) {
        this.entity = entity;
        x = entity.locX;
        y = entity.locY;
        z = entity.locZ;
    }
}
