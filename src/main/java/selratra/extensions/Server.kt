/*
 * Top-level helpers that forward to the static Bukkit facade, so plugin code can reach the server,
 * players, worlds, plugins, scheduler, messaging and inventories without writing Bukkit each time.
 * They keep no state of their own, and each property getter asks Bukkit again on every access. The
 * logging helpers put a formatting-code prefix on each message and send it through the console
 * sender. The location parsers turn colon-separated strings into Bukkit locations.
 */
package selratra.extensions

import java.io.File
import java.util.UUID

import kotlin.jvm.JvmName

import org.bukkit.Bukkit
import org.bukkit.Location
import org.bukkit.OfflinePlayer
import org.bukkit.Server
import org.bukkit.World
import org.bukkit.command.ConsoleCommandSender
import org.bukkit.entity.Player
import org.bukkit.event.inventory.InventoryType
import org.bukkit.inventory.Inventory
import org.bukkit.inventory.InventoryHolder
import org.bukkit.plugin.Plugin
import org.bukkit.plugin.PluginManager
import org.bukkit.plugin.ServicesManager
import org.bukkit.plugin.messaging.Messenger
import org.bukkit.scheduler.BukkitScheduler

/**
 * Being inline getters, these read the live server state at each call site rather than a snapshot
 * taken once.
 */
inline val server: Server get() = Bukkit.getServer()

inline val onlinePlayers: Collection<Player> get() = Bukkit.getOnlinePlayers()

inline val offlinePlayers: Array<OfflinePlayer> get() = Bukkit.getOfflinePlayers()

inline val bannedPlayers: Set<OfflinePlayer> get() = Bukkit.getBannedPlayers()

inline val worlds: List<World> get() = Bukkit.getWorlds()

inline val console: ConsoleCommandSender get() = Bukkit.getConsoleSender()

inline val serverIp: String get() = Bukkit.getIp()

inline val serverVersion: String get() = Bukkit.getVersion()

inline val bukkitVersion: String get() = Bukkit.getBukkitVersion()

/**
 * Both reading and writing go straight to Bukkit, so assigning true turns the whitelist on at
 * once.
 */
inline var whitelist: Boolean
        get() = Bukkit.hasWhitelist()
        set(value) {
                Bukkit.setWhitelist(value)
        }

inline val motd: String get() = Bukkit.getMotd()

inline val pluginManager: PluginManager get() = Bukkit.getPluginManager()

inline val messenger: Messenger get() = Bukkit.getMessenger()

inline val servicesManager: ServicesManager get() = Bukkit.getServicesManager()

inline val serverName: String get() = Bukkit.getServerName()

inline val scheduler: BukkitScheduler get() = Bukkit.getScheduler()

/**
 * Reads through the pluginManager property, so Bukkit is asked for the manager again on each
 * access.
 */
val plugins: Array<Plugin> get() = pluginManager.plugins

inline val isPrimaryThread: Boolean get() = Bukkit.isPrimaryThread()

/**
 * Runs as the console sender, so the console's permissions apply, and Bukkit's true or false
 * result is passed back.
 */
inline fun dispatchCommand(command: String): Boolean = Bukkit.dispatchCommand(console, command)
/**
 * Commands run in iteration order and their results are discarded, so one that fails does not stop
 * the rest.
 */
fun dispatchCommands(commands: Iterable<String>) {
        for (command in commands)
                dispatchCommand(command)
}

fun log(message: Any) = console.log("§f" + message)

/**
 * The message follows a coloured ERROR tag and a separator, so errors stand out from plain log
 * lines.
 */
fun logError(message: Any) = console.log("§cERROR §7- §f" + message)

fun logWarning(message: Any) = console.log("§eWARNING §7- §f" + message)

inline fun broadcast(message: Any): Int = Bukkit.broadcastMessage(message.toString())

inline fun broadcast(message: Any, permission: String): Int = Bukkit.broadcast(message.toString(), permission)

/**
 * Unlike the other overloads, this one returns Unit and sends only to online players the filter
 * accepts, calling toString once per recipient.
 */
inline fun broadcast(message: Any, filter: (Player) -> Boolean) =
        onlinePlayers.filter(filter).forEach {
                it.sendMessage(message.toString())
        }

fun isPluginEnabled(plugin: Plugin) = pluginManager.isPluginEnabled(plugin)
fun isPluginEnabled(plugin: String) = pluginManager.isPluginEnabled(plugin)

/**
 * Returns true when enabled; otherwise it logs the message as an error and returns false, so
 * callers can write an early return.
 */
fun checkPluginEnabled(plugin: Plugin, message: String): Boolean =
        if (isPluginEnabled(plugin)) true
        else {
                logError(message)
                false
        }

fun checkPluginEnabled(plugin: String, message: String): Boolean =
        if (isPluginEnabled(plugin)) true
        else {
                logError(message)
                false
        }

fun plugin(name: String): Plugin = pluginManager.getPlugin(name)

/**
 * The JvmName is needed because both overloads erase to the same JVM signature; the cast to T is
 * unchecked, so a wrong T fails only where the result is used.
 */
@JvmName("pluginOf")
fun <T : Plugin> plugin(name: String): T = pluginManager.getPlugin(name) as T

fun loadPlugins(directory: File): Array<Plugin> = pluginManager.loadPlugins(directory)

fun loadPlugin(file: File): Plugin = pluginManager.loadPlugin(file)

/**
 * Any Exception during loading becomes null, so callers cannot tell a bad file from another
 * failure.
 */
fun loadPluginOrNull(file: File): Plugin? = try {
        pluginManager.loadPlugin(file)
} catch (ex: Exception) {
        null
}

inline fun player(id: UUID): Player = Bukkit.getPlayer(id)

inline fun player(name: String): Player = Bukkit.getPlayer(name)

inline fun offlinePlayer(id: UUID): OfflinePlayer = Bukkit.getOfflinePlayer(id)

inline fun offlinePlayer(name: String): OfflinePlayer = Bukkit.getOfflinePlayer(name)

inline fun world(id: UUID): World = Bukkit.getWorld(id)

inline fun world(name: String): World = Bukkit.getWorld(name)

fun location(str: String, fully: Boolean = false): Location = if (fully) fullLocation(str) else simpleLocation(str)

// Parses "world:x:y:z" with whole-number coordinates.
fun simpleLocation(str: String): Location {
        // For example, "world:10:64:-5" splits into four parts and gives (10.0, 64.0, -5.0);
        // "10.5" would throw in toInt, and an unknown world throws at the !!.
        val split = str.split(':')
        return Location(Bukkit.getWorld(split[0])!!, split[1].toInt().toDouble(), split[2].toInt().toDouble(), split[3].toInt().toDouble())
}

// Parses "world:x:y:z:yaw:pitch".
fun fullLocation(str: String): Location {
        // For example, "world:1.5:64:2.5:90:0" gives yaw 90 and pitch 0; with fewer than six parts
        // the indexing throws, and extra parts are ignored.
        val split = str.split(':')
        return Location(
                Bukkit.getWorld(split[0])!!,
                split[1].toDouble(),
                split[2].toDouble(),
                split[3].toDouble(),
                split[4].toFloat(),
                split[5].toFloat(),
        )
}

inline fun inventory(title: String, size: Int, holder: InventoryHolder? = null): Inventory =
        Bukkit.createInventory(holder, size, title)

inline fun inventory(type: InventoryType, title: String, holder: InventoryHolder? = null): Inventory =
        Bukkit.createInventory(holder, type, title)
