// Stand-in for the modified Minecraft server (not the server): only what selratra calls, plain.
package org.bukkit.util;

/**
 * Equality here is by identity, unlike Bukkit's Vector, which compares coordinates within a small
 * tolerance.
 */
public class Vector implements Cloneable {
    private double x;
    private double y;
    private double z;

    public Vector(int x, int y, int z) {
        this((double) x, (double) y, (double) z);
    }

    public Vector(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public Vector subtract(Vector other) {
        x -= other.x;
        y -= other.y;
        z -= other.z;
        return this;
    }

    public Vector divide(Vector other) {
        x /= other.x;
        y /= other.y;
        z /= other.z;
        return this;
    }

    public Vector multiply(int factor) {
        x *= factor;
        y *= factor;
        z *= factor;
        return this;
    }

    @Override
    public Vector clone() {
        return new Vector(x, y, z);
    }
}
