// Stand-in for the modified Minecraft server (not the server): only what selratra calls, plain.
package org.bukkit;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import net.minecraft.server.EntityArmorStand;
import net.minecraft.server.EntityPlayer;
import net.minecraft.server.WorldServer;
import org.bukkit.block.Block;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

public class World {
    protected WorldServer handle;
    private final String name;
    private final File folder;
    private final UUID uid = UUID.randomUUID();
    private final Map<List<Integer>, Block> blocks = new HashMap<>();
    /** Each played sound as [location, sound, volume, pitch]. */
    public final List<List<Object>> sounds = new ArrayList<>();

    protected World(String name, File folder) {
        this.name = name;
        this.folder = folder;
    }

    public String getName() {
        return name;
    }

    public UUID getUID() {
        return uid;
    }

    public File getWorldFolder() {
        return folder;
    }

    public List<Player> getPlayers() {
        List<Player> players = new ArrayList<>();
        for (EntityPlayer player : handle.players) players.add(player.getBukkitEntity());
        return players;
    }

    public List<Entity> getEntities() {
        List<Entity> entities = new ArrayList<>();
        for (net.minecraft.server.Entity entity : handle.entities) if (!entity.dead) entities.add(entity.getBukkitEntity());
        return entities;
    }

    public Block getBlockAt(int x, int y, int z) {
        return blocks.computeIfAbsent(Arrays.asList(x, y, z), key -> new Block(this, x, y, z));
    }

    /** The entities within x, y and z of the location on each axis. */
    public List<Entity> getNearbyEntities(Location location, double x, double y, double z) {
        List<Entity> nearby = new ArrayList<>();
        for (Entity entity : getEntities()) {
            Location at = entity.getLocation();
            // Tests only each entity's position against the box, where Bukkit tests the entity's
            // bounding box.
            if (Math.abs(at.getX() - location.getX()) <= x && Math.abs(at.getY() - location.getY()) <= y
                    && Math.abs(at.getZ() - location.getZ()) <= z) nearby.add(entity);
        }
        return nearby;
    }

    public <T extends Entity> T spawn(Location location, Class<T> type) {
        // Any type other than ArmorStand gets a plain entity, unlike Bukkit, which spawns the kind
        // asked for.
        net.minecraft.server.Entity entity = ArmorStand.class.isAssignableFrom(type)
                ? new EntityArmorStand(handle) : new net.minecraft.server.Entity(handle);
        entity.spawnInWorld(location, true);
        return type.cast(entity.getBukkitEntity());
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        sounds.add(Arrays.asList(location, sound, volume, pitch));
    }
}
