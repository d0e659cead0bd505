// Stand-in for the modified Minecraft server (not the server): only what selratra calls, plain.
package net.minecraft.server;

public class AxisAlignedBB {
    public final double a;
    public final double b;
    public final double c;
    public final double d;
    public final double e;
    public final double f;

    /** minX, minY, minZ, maxX, maxY, maxZ. */
    public AxisAlignedBB(double a, double b, double c, double d, double e, double f) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }

    public boolean intersects(AxisAlignedBB other) {
        return other.d > a && other.a < d && other.e > b && other.b < e && other.f > c && other.c < f;
    }
}
