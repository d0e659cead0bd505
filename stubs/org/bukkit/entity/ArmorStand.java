// Stand-in for the modified Minecraft server (not the server): only what selratra calls, plain.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class ArmorStand extends Entity {
    /** The players it is hidden from. */
    public final Set<UUID> hiddenTo = new HashSet<>();

    public ArmorStand(net.minecraft.server.Entity handle) {
        super(handle);
    }

    public void hideTo(Player player) {
        hiddenTo.add(player.getUniqueId());
    }

    public void showTo(Player player) {
        hiddenTo.remove(player.getUniqueId());
    }
}
