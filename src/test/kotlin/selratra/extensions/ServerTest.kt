/*
 * Tests server-wide helpers that read and act on the global Bukkit server. The suite covers
 * accessors, command dispatch, console logging with colour codes, and broadcasts filtered by
 * permission or predicate. It also covers plugin enable checks that log an error when a plugin is
 * off, loading plugins from jars, lookups of players, worlds and locations, inventories, and file
 * providers rooted in the first world's folder.
 */
package selratra.extensions

import java.io.File
import java.util.jar.*
import kotlin.io.path.createTempDirectory
import kotlin.test.*
import org.bukkit.Location
import org.bukkit.event.inventory.InventoryType
import org.bukkit.plugin.java.JavaPlugin
import selratra.TestServer
import selratra.extensions.constants.*

class DemoPlugin : JavaPlugin()

class ServerTest {
    val s = TestServer()
    val p = s.join("Steve")
    val w = s.world

    @Test
    fun accessorsReadServer() {
        // The whitelist flag can be written and reads back true.
        whitelist = true
        assertEquals(listOf<Any>(s.server, listOf(p), listOf(w), s.server.console, "stand-in", true, s.server.motd),
            listOf(server, onlinePlayers, worlds, console, serverVersion, whitelist, motd))
    }

    @Test
    fun dispatchAndLog() {
        dispatchCommand("a")
        dispatchCommands(listOf("b", "c"))
        assertEquals(listOf("a", "b", "c"), s.server.dispatchedCommands)
        log(1)
        logError("e")
        logWarning("w")
        // Each console line carries § colour codes: a white prefix for plain log, and red ERROR or
        // yellow WARNING labels.
        assertEquals(listOf("§f1", "§cERROR §7- §fe", "§eWARNING §7- §fw"), s.server.console.lines)
    }

    @Test
    fun broadcasts() {
        val q = s.join("Alex")
        q.permissions += "x"
        broadcast("all")
        broadcast("perm", "x")
        // Only players accepted by the predicate get "f", and only holders of "x" get "perm".
        broadcast("f") { it === p }
        assertEquals(listOf(listOf("all", "f"), listOf("all", "perm")), listOf(p.messages, q.messages))
    }

    @Test
    fun pluginChecks() {
        val d = DemoPlugin()
        // For a disabled plugin, the check returns false and logs the message as an error.
        assertFalse(checkPluginEnabled(d, "off"))
        s.server.pluginManager.enablePlugin(d)
        assertTrue(isPluginEnabled("DemoPlugin") && checkPluginEnabled(d, "") && checkPluginEnabled("DemoPlugin", ""))
        assertFalse(checkPluginEnabled("Nope", "gone"))
        // The enabled checks with "" log nothing; only "off" and "gone" appear.
        assertEquals(listOf("§cERROR §7- §foff", "§cERROR §7- §fgone"), s.server.console.lines)
        assertSame(d, plugin("DemoPlugin"))
    }

    @Test
    fun loadsPluginJars() {
        val dir = createTempDirectory().toFile()
        val jar = File(dir, "demo.jar")
        // The smallest plugin jar: a plugin.yml naming DemoPlugin as the main class.
        JarOutputStream(jar.outputStream()).use {
            it.putNextEntry(JarEntry("plugin.yml"))
            it.write("name: Demo\nmain: ${DemoPlugin::class.java.name}\n".toByteArray())
        }
        assertEquals("Demo", loadPlugin(jar).name)
        assertEquals(listOf("Demo"), loadPlugins(dir).map { it.name })
        // Given a directory instead of a jar, loadPluginOrNull returns null.
        assertNull(loadPluginOrNull(dir))
    }

    @Test
    fun lookupsAndParsing() {
        // The player lookup by name ignores case: "steve" finds Steve.
        assertEquals(listOf<Any>(p, p, p, w, w), listOf(player("steve"), player(p.uniqueId), offlinePlayer("Steve"), world("world"), world(w.uid)))
        assertEquals(Location(w, 1.0, 2.0, 3.0), location("world:1:2:3"))
        assertEquals(Location(w, 1.5, 2.0, 3.0, 90f, 10f), location("world:1.5:2:3:90:10", fully = true))
        // simpleLocation rejects decimals. Too few fields throw IndexOutOfBounds, and an unknown
        // world throws NullPointerException.
        assertFailsWith<NumberFormatException> { simpleLocation("world:1.5:2:3") }
        assertFailsWith<IndexOutOfBoundsException> { simpleLocation("world:1:2") }
        assertFailsWith<IndexOutOfBoundsException> { fullLocation("world:1:2:3") }
        assertFailsWith<NullPointerException> { location("nope:1:2:3") }
        val i = inventory("T", 9)
        val j = inventory(InventoryType.HOPPER, "H")
        // A hopper inventory has 5 slots.
        assertEquals(listOf<Any>("T", 9, "H", 5, InventoryType.HOPPER), listOf(i.title, i.size, j.title, j.size, j.type))
    }

    @Test
    fun providersCreateInFirstWorld() {
        // The world folder is deleted first, so the providers must create the file and the
        // directory themselves.
        val f = File("target/worlds/world").apply { deleteRecursively() }
        assertTrue(LocationFileProvider().run { this == File(f, "locations.dat") && isFile })
        assertTrue(RepositoryFolderProvider().run { this == File(f, "repository") && isDirectory })
    }
}
