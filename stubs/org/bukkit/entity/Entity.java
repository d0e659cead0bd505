// Stand-in for the modified Minecraft server (not the server): only what selratra calls, plain.
package org.bukkit.entity;

import java.util.UUID;
import org.bukkit.Location;
import org.bukkit.World;

/** The API face of a server entity, whose fields hold its state. */
public class Entity {
    protected final net.minecraft.server.Entity handle;

    public Entity(net.minecraft.server.Entity handle) {
        this.handle = handle;
    }

    public net.minecraft.server.Entity getHandler() {
        return handle;
    }

    public UUID getUniqueId() {
        return handle.uniqueID;
    }

    public World getWorld() {
        return handle.world.world;
    }

    public Location getLocation() {
        return new Location(getWorld(), handle.locX, handle.locY, handle.locZ, handle.yaw, handle.pitch);
    }
}
