// Stand-in for the modified Minecraft server (not the server): only what selratra calls, plain.
package net.minecraft.server;

public final class Blocks {
    public static final Block BARRIER = new Block(166);

    private Blocks() {
    }
}
