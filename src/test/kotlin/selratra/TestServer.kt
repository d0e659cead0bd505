/*
 * Builds a server that registers itself as Bukkit's global server and owns one world. Tests add
 * players through join and advance time through tick.
 */
package selratra

import java.io.File
import org.bukkit.Bukkit
import org.bukkit.Location
import org.bukkit.Server
import org.bukkit.craftbukkit.CraftWorld
import org.bukkit.entity.Player

/**
 * A fresh stand-in server with one world, set as Bukkit's server.
 */
class TestServer {
    /**
     * Registered with Bukkit on construction, so top-level helpers that go through Bukkit see this
     * instance.
     */
    val server = Server().also { Bukkit.setServer(it) }
    val world = CraftWorld("world", File("target/worlds/world")).also { server.worlds += it }

    fun join(name: String, x: Double = 0.0, y: Double = 64.0, z: Double = 0.0, world: CraftWorld = this.world): Player =
        Player(name, Location(world, x, y, z)).also { server.onlinePlayers += it }

    fun tick(times: Int = 1) = repeat(times) { server.tick() }
}
