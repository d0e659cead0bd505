/*
 * Sets up a server with one world and one online player, enables a plugin, then runs the library's
 * features in turn and logs each result. These are box parsing and conversion to blocks, the
 * player's facing, a circle drawn in blocks, a particle packet, a dig event reaching a listener,
 * and a tick handler and a chat question driven through sixty server ticks.
 */
package example

import java.io.File
import org.bukkit.Bukkit
import org.bukkit.Location
import org.bukkit.Server
import org.bukkit.craftbukkit.CraftWorld
import org.bukkit.entity.Player
import selratra.BoundingBox
import selratra.Direction
import selratra.Materials
import selratra.Particle
import selratra.event.BlockDigEvent
import selratra.extensions.call
import selratra.extensions.listening
import selratra.extensions.log
import selratra.question
import selratra.shape.circle
import selratra.shape.draw
import selratra.ticker.onTick

/**
 * Plays the server's part on the stand-in server (a world, a player, ticks, a chat line) and uses
 * the library as a plugin would.
 */
class ExamplePlugin : selratra.Plugin()

fun main() {
    val server = Server().also { Bukkit.setServer(it) }
    val world = CraftWorld("world", File("target/worlds/example")).also { server.worlds += it }
    val player = Player("Steve", Location(world, 0.0, 64.0, 0.0, 90f, 0f)).also { server.onlinePlayers += it }
    val plugin = ExamplePlugin().also { server.pluginManager.enablePlugin(it) }

    /**
     * Text order is minX:minY:minZ:maxX:maxY:maxZ, so the extents are 3.5, 3 and 4 and the volume
     * is 42; the block box floors -1.5 to -2.
     */
    val box = BoundingBox.from("-1.5:0:0:2:3:4")
    log("box volume ${box.volume}, its blocks start at x ${box.toStructureBox(world).minX}")
    /**
     * Yaw 90 reads as WEST, as BoxesTest checks.
     */
    log("player faces ${Direction.from(player.location)}")

    val circle = player.location.circle(3.0, 8).also { it.drawPath() }
    circle.draw(Materials(35, 14))
    /**
     * Counts circle points rather than distinct blocks, so two points landing in one block both
     * count.
     */
    log("circle drew ${circle.count { it.block.typeId == 35 }} wool blocks")

    Particle.FLAME.play(player.location, amount = 5)
    log("player got ${player.handler.packets.size} particle packet")

    plugin.listening<BlockDigEvent> { log("${it.player.name} digs at ${it.block.x}:${it.block.y}:${it.block.z}") }
    BlockDigEvent(player, world.getBlockAt(1, 63, 0)).call()

    var ticks = 0
    player.onTick(20) { ticks++ }
    question(player) { onInput { _, text -> log("${owner.name} answered '$text'") } }
    repeat(60) { server.tick() }
    player.chat("yes")
    log("every-20-ticks ticker ran $ticks times in 60 ticks; question open: ${player.question != null}")
}
