// Stand-in for the modified Minecraft server (not the server): only what selratra calls, plain.
package net.minecraft.server;

import org.bukkit.entity.ArmorStand;

public class EntityArmorStand extends EntityLiving {
    private boolean small;
    private boolean arms;
    private boolean basePlate = true;
    private boolean gravity = true;
    private boolean marker;
    public int disabledSlots;
    public final ArmorStand entityBukkit = new ArmorStand(this);

    public EntityArmorStand(World world) {
        super(world);
    }

    @Override
    public ArmorStand getBukkitEntity() {
        return entityBukkit;
    }

    /** Sets equipment in a slot. */
    public boolean d(int slot, ItemStack item) {
        // Stores nothing in the slot yet reports success, unlike the server's armor stand, which
        // keeps the item.
        return true;
    }

    /** A player's interaction at a point. */
    public boolean a(EntityHuman human, Vec3D point) {
        return true;
    }

    public boolean isSmall() {
        return small;
    }

    public void setSmall(boolean small) {
        this.small = small;
    }

    public boolean hasArms() {
        return arms;
    }

    public void setArms(boolean arms) {
        this.arms = arms;
    }

    public boolean hasBasePlate() {
        return basePlate;
    }

    public void setBasePlate(boolean basePlate) {
        this.basePlate = basePlate;
    }

    public boolean hasGravity() {
        return gravity;
    }

    public void setGravity(boolean gravity) {
        this.gravity = gravity;
    }

    public boolean isMarker() {
        return marker;
    }

    public void setMarker(boolean marker) {
        this.marker = marker;
    }
}
