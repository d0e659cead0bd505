// Stand-in for the modified Minecraft server (not the server): only what selratra calls, plain.
package net.minecraft.server;

import org.bukkit.Location;

public class PacketPlayOutWorldParticles implements Packet<Object> {
    public final EnumParticle type;
    public final boolean longDistance;
    public final Location location;
    public final float offsetX;
    public final float offsetY;
    public final float offsetZ;
    public final float speed;
    public final int amount;
    public final int[] data;

    public PacketPlayOutWorldParticles(EnumParticle type, boolean longDistance, Location location, float offsetX,
                                       float offsetY, float offsetZ, float speed, int amount, int... data) {
        this.type = type;
        this.longDistance = longDistance;
        // Keeps the caller's mutable Location itself, where the server's packet holds float
        // coordinates.
        this.location = location;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.offsetZ = offsetZ;
        this.speed = speed;
        this.amount = amount;
        this.data = data;
    }
}
