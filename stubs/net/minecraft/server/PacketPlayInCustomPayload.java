// Stand-in for the modified Minecraft server (not the server): only what selratra calls, plain.
package net.minecraft.server;

public class PacketPlayInCustomPayload implements Packet<Object> {
    public final String channel;
    public final byte[] data;

    public PacketPlayInCustomPayload(String channel, byte[] data) {
        this.channel = channel;
        this.data = data;
    }
}
