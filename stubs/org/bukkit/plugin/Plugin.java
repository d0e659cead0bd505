// Stand-in for the modified Minecraft server (not the server): only what selratra calls, plain.
package org.bukkit.plugin;

import org.bukkit.Server;

public interface Plugin {
    String getName();

    boolean isEnabled();

    Server getServer();

    void onEnable();

    void onDisable();
}
