// Stand-in for the modified Minecraft server (not the server): only what selratra calls, plain.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.World;
import selratra.Materials;

/** A block of a world: its type id and data, which setMaterial sets. */
public class Block {
    private final World world;
    private final int x;
    private final int y;
    private final int z;
    private int typeId;
    private int data;

    public Block(World world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public World getWorld() {
        return world;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getZ() {
        return z;
    }

    public Location getLocation() {
        return new Location(world, x, y, z);
    }

    public int getTypeId() {
        return typeId;
    }

    public int getData() {
        return data;
    }

    public void setMaterial(Materials material) {
        typeId = material.getId();
        data = material.getSubdata();
    }
}
