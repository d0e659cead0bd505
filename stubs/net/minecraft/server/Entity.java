// Stand-in for the modified Minecraft server (not the server): only what selratra calls, plain.
package net.minecraft.server;

import java.util.UUID;
import org.bukkit.Location;
import org.bukkit.craftbukkit.CraftWorld;

/** A server entity: plain state, no game logic. */
public class Entity {
    private static int nextId = 1;
    private final int id = nextId++;
    private boolean spawned;
    private boolean invisible;
    private boolean customNameVisible;
    private String customName;
    private AxisAlignedBB boundingBox;
    public World world;
    public double locX;
    public double locY;
    public double locZ;
    public float yaw;
    public float pitch;
    public boolean dead;
    public boolean noclip;
    public int ticksLived;
    public Entity vehicle;
    public Entity passenger;
    public UUID uniqueID = UUID.randomUUID();
    public boolean silent;
    public boolean invulnerable;
    public boolean noAI;
    public boolean persistenceRequired;
    public org.bukkit.entity.Entity bukkitEntity;

    public Entity(World world) {
        this.world = world;
    }

    public int getId() {
        return id;
    }

    public org.bukkit.entity.Entity getBukkitEntity() {
        if (bukkitEntity == null) bukkitEntity = new org.bukkit.entity.Entity(this);
        return bukkitEntity;
    }

    /** The entity's tick. */
    public void t_() {
    }

    public void u() {
    }

    public void K() {
    }

    public void setPosition(Location location) {
        locX = location.getX();
        locY = location.getY();
        locZ = location.getZ();
        yaw = location.getYaw();
        pitch = location.getPitch();
    }

    public void spawnInWorld(Location location, boolean broadcast) {
        spawnInWorld(((CraftWorld) location.getWorld()).getHandle(), location, broadcast);
    }

    public void spawnInWorld(World world, Location location, boolean broadcast) {
        this.world = world;
        setPosition(location);
        if (!world.entities.contains(this)) world.entities.add(this);
        spawned = true;
    }

    public boolean isSpawned() {
        return spawned;
    }

    public boolean isValid() {
        return spawned && !dead;
    }

    public void broadcastTeleportPacket() {
        PacketPlayOutEntityTeleport packet = new PacketPlayOutEntityTeleport(this);
        for (EntityPlayer player : world.players) player.sendPacket(packet);
    }

    public void mount(Entity vehicle) {
        this.vehicle = vehicle;
        vehicle.passenger = this;
    }

    /** Writes the entity's flags into the tag. */
    public void e(NBTTagCompound tag) {
        tag.setBoolean("Silent", silent);
        tag.setBoolean("Invulnerable", invulnerable);
        tag.setBoolean("NoAI", noAI);
        tag.setBoolean("PersistenceRequired", persistenceRequired);
    }

    /** Reads the entity's flags from the tag. */
    public void f(NBTTagCompound tag) {
        silent = tag.getBoolean("Silent");
        invulnerable = tag.getBoolean("Invulnerable");
        noAI = tag.getBoolean("NoAI");
        persistenceRequired = tag.getBoolean("PersistenceRequired");
    }

    /**
     * Gives the invulnerable flag whatever the source is, while the server's check also depends on
     * the damage source.
     */
    public boolean isInvulnerable(DamageSource source) {
        return invulnerable;
    }

    /**
     * Returns true at once and changes no health or other state, whereas the server's entity first
     * refuses damage to an invulnerable entity.
     */
    public boolean damageEntity(DamageSource source, float amount) {
        return true;
    }

    /**
     * Only marks the entity dead, and the server tick later drops dead entities from the world
     * list.
     */
    public void die() {
        dead = true;
    }

    public void onKillCommand() {
        dead = true;
    }

    public boolean isAlive() {
        return !dead;
    }

    public boolean ad() {
        return true;
    }

    public boolean ae() {
        return true;
    }

    public void c(int dimension) {
    }

    public void burn(float amount) {
    }

    public void burnFromLava() {
    }

    public void playSound(String sound, float volume, float pitch) {
    }

    public void setInvisible(boolean invisible) {
        this.invisible = invisible;
    }

    public boolean isInvisible() {
        return invisible;
    }

    public String getCustomName() {
        return customName;
    }

    public void setCustomName(String customName) {
        this.customName = customName;
    }

    public boolean getCustomNameVisible() {
        return customNameVisible;
    }

    public void setCustomNameVisible(boolean visible) {
        customNameVisible = visible;
    }

    public AxisAlignedBB getBoundingBox() {
        return boundingBox;
    }

    public void setBoundingBox(AxisAlignedBB boundingBox) {
        this.boundingBox = boundingBox;
    }
}
