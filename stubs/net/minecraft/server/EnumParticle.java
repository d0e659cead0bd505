// Stand-in for the modified Minecraft server (not the server): only what selratra calls, plain.
package net.minecraft.server;

public enum EnumParticle {
    FLAME,
    REDSTONE,
    BLOCK_CRACK
}
