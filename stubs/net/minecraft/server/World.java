// Stand-in for the modified Minecraft server (not the server): only what selratra calls, plain.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;
import org.bukkit.craftbukkit.CraftWorld;

public class World {
    public final CraftWorld world;
    public final List<EntityPlayer> players = new ArrayList<>();
    public final List<Entity> entities = new ArrayList<>();

    public World(CraftWorld world) {
        this.world = world;
    }
}
