/*
 * Tests holograms whose lines are entities stacked below the hologram's position. Lines follow the
 * hologram on display and move, and the packets the player receives are checked. Visibility
 * combines per-player hiding with a global switch. Text lines cycle through their options on a
 * refresh timer, interactions are forwarded to the hologram, and entity data saved to tags
 * restores lines and options.
 */
package selratra.hologram

import kotlin.test.*
import net.minecraft.server.*
import org.bukkit.Location
import org.bukkit.entity.Player
import org.bukkit.inventory.ItemStack
import selratra.TestServer
import selratra.block.Click
import selratra.hologram.api.*
import selratra.serializer.tag.impl.CompoundTag

class H : AbstractHologram() {
    /**
     * Each onInteract call is stored as [player, click, line] so tests can check what was
     * forwarded.
     */
    val calls = mutableListOf<Any>()
    override fun onInteract(player: Player, click: Click, line: Line) {
        calls.add(listOf(player, click, line))
    }
}

class HologramTest {
    val s = TestServer()
    val p = s.join("Steve")
    val h = H()
    fun at(y: Double) = Location(s.world, 0.0, y, 0.0)
    /**
     * Creates a text line, adds it to h, and casts it to the simple type so its fields can be
     * reached.
     */
    fun text(o: String) = h.createTextLine(o).also(h::addLine) as SimpleTextLine
    /**
     * Reduces packets to comparable values: the ids from destroy packets, and the entity from
     * spawn and teleport packets.
     */
    fun sent() = p.handler.packets.map {
        when (it) {
            is PacketPlayOutEntityDestroy -> it.ids.toList()
            is PacketPlayOutSpawnEntityLiving -> it.entity
            is PacketPlayOutEntityTeleport -> it.entity
            else -> it
        }
    }

    @Test
    fun displaySpawnsLinesDownwardOnce() {
        val a = text("a")
        val b = h.createItemLine(ItemStack(1, 1)) as SimpleItemLine
        h.addLine(b)
        h.display(at(10.0))
        assertEquals(listOf(10 - .275, 10 - .775, 10.0), listOf(a.locY, b.carrier.locY, h.locY))
        // The first display sends the player nothing.
        assertEquals(listOf(), sent())
        h.display(at(20.0))
        assertEquals(listOf(20 - .275, 20 - .775, 20.0), listOf(a.locY, b.locY, h.locY))
        // The second display sends packets for a, b's carrier, b and h, in that order.
        assertEquals(listOf<Any>(a, b.carrier, b, h), sent())
    }

    @Test
    fun moveAndDelete() {
        var deletes = 0
        val a = object : SimpleTextLine(h) {
            override fun delete() { deletes++; super.delete() }
        }
        h.addLine(a)
        h.display(at(0.0))
        h.move(at(5.0), false)
        // The line keeps its 0.275 offset after the move.
        assertEquals(listOf(5 - .275, 5.0), listOf(a.locY, h.locY))
        p.handler.packets.clear()
        // The default move sends one packet for the line, then one for the hologram.
        h.move(at(6.0))
        assertEquals(listOf<Any>(a, h), sent())
        h.delete()
        h.delete()
        // The second delete doesn't reach the line again, so the override counts only once.
        assertEquals(1, deletes)
        assertTrue(h.isDeleted && h.dead && a.dead)
        h.move(at(9.0))
        // A deleted hologram ignores move and stays at 6.
        assertEquals(6.0, h.locY)
    }

    @Test
    fun visibility() {
        val a = text("a")
        val b = text("b")
        h.display(at(0.0))
        val v = h.visibility
        // Hiding twice acts like hiding once.
        repeat(2) { v.hide(p) }
        assertFalse(v.isVisible(p))
        // Saved while p is hidden, so the tag holds p's UUID.
        val tag = v.save(CompoundTag())
        repeat(2) { v.show(p) }
        // The hide sent one destroy packet per line. The first show spawns a then b, and the
        // second show adds nothing.
        assertEquals(listOf<Any>(listOf(a.id), listOf(b.id), a, b), sent())
        assertTrue(v.isVisible(p))
        p.handler.packets.clear()
        val q = s.join("Alex")
        repeat(2) { v.setVisible(false) }
        assertFalse(v.isVisible(p))
        assertEquals(listOf<Any>(listOf(a.id), listOf(b.id)), sent())
        // Hiding globally sends each player one destroy packet per line, and the repeated call
        // adds none.
        assertEquals(2, q.handler.packets.size)
        v.setVisible(true)
        // Showing globally again sends q two spawn packets.
        assertEquals(4, q.handler.packets.size)
        v.hide(p)
        p.handler.packets.clear()
        v.setVisible(false)
        v.setVisible(true)
        assertEquals(listOf(), sent(), "individually hidden player stays hidden")
        v.setVisible(false)
        v.show(p)
        assertEquals(listOf(), sent(), "globally hidden hologram spawns nothing")
        // show removes p from the hidden set even while the hologram is globally hidden.
        assertTrue(p.uniqueId !in v.hiddenPlayers)
        v.setVisible(true)
        v.hiddenPlayers += q.uniqueId
        // load replaces the hidden set rather than merging, so q's UUID is dropped.
        v.load(tag)
        assertEquals(setOf(p.uniqueId), v.hiddenPlayers)
    }

    @Test
    fun textOptionsAndRefresh() {
        val t = SimpleTextLine(h)
        t.addOption("a")
        t.addOption("b")
        // The first option becomes the custom name and makes it visible.
        assertEquals("a" to true, t.customName to t.customNameVisible)
        t.removeOption(0)
        assertTrue(t.customNameVisible)
        t.removeOption(0)
        // Removing the last option hides the name.
        assertFalse(t.customNameVisible)
        val r = text("x")
        r.addOption("y")
        r.allowRefresh = true
        r.refreshInterval = 2
        r.display(at(0.0))
        // Interval 2: the name stays "x" on tick 1, turns "y" at tick 2, and returns to "x" at
        // tick 4.
        assertEquals(listOf("x", "y", "y", "x"), (1..4).map { s.tick(); r.customName })
    }

    @Test
    fun interactTellsHologram() {
        val t = object : SimpleTextLine(h) {
            // Returning false here makes onEntityInteract return false, but the hologram is still
            // notified. The item line returns true by default.
            override fun onInteract(player: Player, click: Click, distance: Double) = false
        }
        val i = h.createItemLine(ItemStack(1, 1))
        assertFalse(t.onEntityInteract(p, Click.LEFT, 1.0))
        assertTrue(i.onEntityInteract(p, Click.RIGHT, 1.0))
        assertEquals(listOf<Any>(listOf(p, Click.LEFT, t), listOf(p, Click.RIGHT, i)), h.calls)
    }

    @Test
    fun saveAndLoad() {
        val a = text("a")
        a.addOption("b")
        a.allowRefresh = true
        a.refreshInterval = 5
        a.height = 1.0
        val tag = CompoundTag().also(a::saveEntityData)
        val c = text("z")
        c.loadEntityData(tag)
        assertEquals(listOf<Any>(true, 5, 1.0, listOf("a", "b")), listOf(c.allowRefresh, c.refreshInterval, c.height, c.options))
        c.loadEntityData(CompoundTag().also(SimpleTextLine(h)::saveEntityData))
        // Loading a fresh line's tag clears the copied options.
        assertEquals(listOf(), c.options)
        h.display(at(0.0))
        // Saved while both a and c belong to h.
        val ht = CompoundTag().also(h::saveEntityData)
        c.delete()
        s.tick()
        val h2 = H()
        h2.loadEntityDataLater(ht)
        assertEquals(listOf<Line>(a), h2.lines)
        // After c is deleted and a tick passes, h2 restores only a, and a now points at h2.
        assertSame(h2, a.hologram)
    }

    @Test
    fun itemLineShowsOptionItem() {
        // A line without an item shows id 166, the barrier block.
        assertEquals(166, SimpleItemLine(h).itemStack.id)
        val i = h.createItemLine(ItemStack(1, 2, 3)) as SimpleItemLine
        i.addOption(ItemStack(4, 1))
        val x = i.itemStack
        // Adding an option item doesn't replace the item the line was created with.
        assertEquals(listOf(1, 2, 3), listOf(x.id, x.count, x.data))
        i.display(at(0.0))
        i.delete()
        // Deleting an item line also kills its carrier entity.
        assertTrue(i.carrier.dead)
        val given = net.minecraft.server.ItemStack(1, 1, 0)
        // The entity keeps the given server item stack by identity.
        assertSame(given, object : selratra.hologram.entity.EntityHologramItem(s.world.handle, at(0.0), given) {}.itemStack)
    }
}
