// Stand-in for the modified Minecraft server (not the server): only what selratra calls, plain.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;
import org.bukkit.entity.Player;
import selratra.ticker.PlayerTick;

public class EntityPlayer extends EntityHuman {
    /** The player's tickers, run by the server each tick. */
    public final List<PlayerTick> tickers = new ArrayList<>();
    /** Every packet sent to the player, in order. */
    public final List<Packet<?>> packets = new ArrayList<>();

    public EntityPlayer(World world) {
        super(world);
    }

    @Override
    public Player getBukkitEntity() {
        return (Player) bukkitEntity;
    }

    public void sendPacket(Packet<?> packet) {
        packets.add(packet);
    }
}
