// Stand-in for the modified Minecraft server (not the server): only what selratra calls, plain.
package org.bukkit.inventory;

import org.bukkit.entity.Entity;

/** An open inventory and the player viewing it; the server counts its ticks. */
public class InventoryView {
    private final Entity player;
    private int ticks;

    public InventoryView(Entity player) {
        this.player = player;
    }

    public Entity getPlayer() {
        return player;
    }

    public int getTicks() {
        return ticks;
    }

    public void setTicks(int ticks) {
        this.ticks = ticks;
    }
}
