// Stand-in for the modified Minecraft server (not the server): only what selratra calls, plain.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import net.minecraft.server.WorldServer;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.messaging.Messenger;
import org.bukkit.scheduler.BukkitScheduler;
import selratra.interfaces.Tickable;
import selratra.ticker.PlayerTick;

/** The one server: its worlds, players and parts are plain fields a caller fills and reads. */
public class Server {
    public final List<World> worlds = new ArrayList<>();
    public final List<Player> onlinePlayers = new ArrayList<>();
    public final List<OfflinePlayer> offlinePlayers = new ArrayList<>();
    public final Set<OfflinePlayer> bannedPlayers = new HashSet<>();
    public final PluginManager pluginManager = new PluginManager();
    public final Messenger messenger = new Messenger();
    public final BukkitScheduler scheduler = new BukkitScheduler();
    public final ServicesManager servicesManager = new ServicesManager();
    public final ConsoleCommandSender console = new ConsoleCommandSender();
    public final List<String> dispatchedCommands = new ArrayList<>();
    public final List<Map.Entry<String, byte[]>> pluginMessages = new ArrayList<>();
    public final Set<Tickable> tickables = new LinkedHashSet<>();
    public final Thread mainThread = Thread.currentThread();
    public boolean whitelist;
    public String motd = "A stand-in server";
    public String name = "stand-in";
    public String version = "stand-in";
    public String bukkitVersion = "stand-in";
    public String ip = "";

    public Messenger getMessenger() {
        return messenger;
    }

    public void registerTickable(Tickable tickable) {
        tickables.add(tickable);
    }

    public void unregisterTickable(Tickable tickable) {
        tickables.remove(tickable);
    }

    public void sendPluginMessage(String channel, byte[] message) {
        // Only records the channel and bytes, where Bukkit's server checks the channel and sends
        // the message on to online players.
        pluginMessages.add(Map.entry(channel, message));
    }

    /** One server tick: tickables, each player's tickers and question, then each world entity. */
    public void tick() {
        for (Tickable tickable : new ArrayList<>(tickables)) tickable.onTick();
        for (Player player : new ArrayList<>(onlinePlayers)) {
            for (PlayerTick tick : new ArrayList<>(player.getHandler().tickers)) {
                tick.ticks++;
                tick.invoke();
            }
            if (player.getQuestion() != null) player.getQuestion().tick();
        }
        for (World world : worlds) {
            WorldServer handle = world.handle;
            for (net.minecraft.server.Entity entity : new ArrayList<>(handle.entities)) {
                if (entity.dead) {
                    handle.entities.remove(entity);
                    continue;
                }
                entity.ticksLived++;
                entity.t_();
            }
        }
    }
}
