// Stand-in for the modified Minecraft server (not the server): only what selratra calls, plain.
package org.bukkit.inventory;

import org.bukkit.event.inventory.InventoryType;

/**
 * A plain class of fixed values, unlike Bukkit's Inventory interface, which the server implements.
 */
public class Inventory {
    private final InventoryHolder holder;
    private final InventoryType type;
    private final int size;
    private final String title;

    public Inventory(InventoryHolder holder, InventoryType type, int size, String title) {
        this.holder = holder;
        this.type = type;
        this.size = size;
        this.title = title;
    }

    public InventoryHolder getHolder() {
        return holder;
    }

    public InventoryType getType() {
        return type;
    }

    public int getSize() {
        return size;
    }

    public String getTitle() {
        return title;
    }
}
