// Stand-in for the modified Minecraft server (not the server): only what selratra calls, plain.
package org.bukkit.craftbukkit;

import java.io.File;
import net.minecraft.server.WorldServer;
import org.bukkit.World;

public class CraftWorld extends World {
    public CraftWorld(String name, File folder) {
        super(name, folder);
        handle = new WorldServer(this);
    }

    public WorldServer getHandle() {
        return handle;
    }
}
