// Stand-in for the modified Minecraft server (not the server): only what selratra calls, plain.
package org.bukkit;

import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.messaging.Messenger;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
    private static Server server;

    private Bukkit() {
    }

    public static void setServer(Server value) {
        server = value;
    }

    public static Server getServer() {
        return server;
    }

    public static Collection<Player> getOnlinePlayers() {
        return server.onlinePlayers;
    }

    public static OfflinePlayer[] getOfflinePlayers() {
        return server.offlinePlayers.toArray(new OfflinePlayer[0]);
    }

    public static Set<OfflinePlayer> getBannedPlayers() {
        return server.bannedPlayers;
    }

    public static List<World> getWorlds() {
        return server.worlds;
    }

    public static ConsoleCommandSender getConsoleSender() {
        return server.console;
    }

    public static String getIp() {
        return server.ip;
    }

    public static String getVersion() {
        return server.version;
    }

    public static String getBukkitVersion() {
        return server.bukkitVersion;
    }

    public static boolean hasWhitelist() {
        return server.whitelist;
    }

    public static void setWhitelist(boolean value) {
        server.whitelist = value;
    }

    public static String getMotd() {
        return server.motd;
    }

    public static PluginManager getPluginManager() {
        return server.pluginManager;
    }

    public static Messenger getMessenger() {
        return server.getMessenger();
    }

    public static ServicesManager getServicesManager() {
        return server.servicesManager;
    }

    public static String getServerName() {
        return server.name;
    }

    public static BukkitScheduler getScheduler() {
        return server.scheduler;
    }

    public static boolean isPrimaryThread() {
        return Thread.currentThread() == server.mainThread;
    }

    /** Keeps the command line; no command runs here. */
    public static boolean dispatchCommand(CommandSender sender, String command) {
        // Returns true even for a command nobody handles, where Bukkit reports false when no
        // command matches.
        server.dispatchedCommands.add(command);
        return true;
    }

    public static int broadcastMessage(String message) {
        return broadcast(message, null);
    }

    /** Sends to the online players with the permission (all of them for null) and counts them. */
    public static int broadcast(String message, String permission) {
        int count = 0;
        for (Player player : server.onlinePlayers) {
            if (permission == null || player.hasPermission(permission)) {
                player.sendMessage(message);
                count++;
            }
        }
        return count;
    }

    public static Player getPlayer(UUID id) {
        for (Player player : server.onlinePlayers) if (player.getUniqueId().equals(id)) return player;
        return null;
    }

    public static Player getPlayer(String name) {
        // Matches only a whole name, ignoring case, while Bukkit's lookup falls back to a name
        // that starts with the given text.
        for (Player player : server.onlinePlayers) if (player.getName().equalsIgnoreCase(name)) return player;
        return null;
    }

    public static OfflinePlayer getOfflinePlayer(UUID id) {
        for (OfflinePlayer player : server.offlinePlayers) if (player.getUniqueId().equals(id)) return player;
        Player online = getPlayer(id);
        return online != null ? online : offline(id, null);
    }

    public static OfflinePlayer getOfflinePlayer(String name) {
        for (OfflinePlayer player : server.offlinePlayers) if (name.equalsIgnoreCase(player.getName())) return player;
        Player online = getPlayer(name);
        // Builds the offline UUID from "OfflinePlayer:" plus the name as the server does, but its
        // bytes use the platform default charset rather than UTF-8.
        return online != null ? online : offline(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes()), name);
    }

    public static OfflinePlayer offline(UUID id, String name) {
        return new OfflinePlayer() {
            public UUID getUniqueId() {
                return id;
            }

            public String getName() {
                return name;
            }
        };
    }

    public static World getWorld(UUID id) {
        for (World world : server.worlds) if (world.getUID().equals(id)) return world;
        return null;
    }

    public static World getWorld(String name) {
        for (World world : server.worlds) if (world.getName().equals(name)) return world;
        return null;
    }

    public static Inventory createInventory(InventoryHolder holder, int size, String title) {
        return new Inventory(holder, InventoryType.CHEST, size, title);
    }

    public static Inventory createInventory(InventoryHolder holder, InventoryType type, String title) {
        return new Inventory(holder, type, type.getDefaultSize(), title);
    }
}
