// Stand-in for the modified Minecraft server (not the server): only what selratra calls, plain.
package net.minecraft.server;

public class PacketPlayOutCustomPayload implements Packet<Object> {
    public final String channel;
    public final byte[] data;

    public PacketPlayOutCustomPayload(String channel, byte[] data) {
        this.channel = channel;
        this.data = data;
    }
}
