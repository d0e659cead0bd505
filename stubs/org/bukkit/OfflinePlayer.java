// Stand-in for the modified Minecraft server (not the server): only what selratra calls, plain.
package org.bukkit;

import java.util.UUID;

public interface OfflinePlayer {
    UUID getUniqueId();

    String getName();
}
