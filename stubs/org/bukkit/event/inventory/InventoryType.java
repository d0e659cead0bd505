// Stand-in for the modified Minecraft server (not the server): only what selratra calls, plain.
package org.bukkit.event.inventory;

public enum InventoryType {
    CHEST(27),
    HOPPER(5);

    private final int defaultSize;

    InventoryType(int defaultSize) {
        this.defaultSize = defaultSize;
    }

    public int getDefaultSize() {
        return defaultSize;
    }
}
