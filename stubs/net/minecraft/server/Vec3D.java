// Stand-in for the modified Minecraft server (not the server): only what selratra calls, plain.
package net.minecraft.server;

public class Vec3D {
}
