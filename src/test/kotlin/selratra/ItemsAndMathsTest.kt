/*
 * Checks a custom item's default hooks, the friend list of a Friendship holder, and number helpers
 * for random ranges, percentages, clamping, rounding and flooring.
 */
package selratra

import net.minecraft.server.NBTTagCompound
import org.bukkit.entity.Player
import org.bukkit.inventory.ItemStack
import selratra.block.Click
import selratra.extensions.numbers.*
import selratra.interfaces.Friendship
import selratra.item.AbstractItem
import java.util.*
import kotlin.test.*

private class Wand : AbstractItem("test:wand") {
    override fun onInteract(player: Player, item: ItemStack, click: Click) = click == Click.RIGHT
}

private class Chest(override var friends: MutableSet<UUID> = mutableSetOf()) : Friendship

class ItemsAndMathsTest {
    val s = TestServer()

    @Test
    fun customItemHooks() {
        val w = Wand()
        val p = s.join("Steve")
        val b = s.world.getBlockAt(1, 2, 3)
        val i = ItemStack(280, 1).apply { maxStackSize = 16 }
        assertTrue(w.onInteract(p, i, Click.RIGHT) && !w.onInteract(p, i, Click.LEFT))
        // Hooks it does not override answer true, the break speed is 0, and the max stack follows
        // the item.
        assertTrue(w.onBlockInteract(p, i, b, Click.LEFT) && w.onEntityInteract(p, p, i, Click.RIGHT))
        assertTrue(w.onPlace(p, i, b) && w.onDamage(i, 1) && w.onDamageWith(p, i, 1) && w.isDamageable(i))
        assertTrue(w.canHarvest(p, i, b) && w.canDestroy(p, i, b) && w.canPlace(p, i, b))
        assertEquals(0f, w.getBreakSpeed(p, i, b))
        assertEquals(16, w.getMaxStack(i))
        w.loadData(i, NBTTagCompound().apply { setBoolean("k", true) })
        // Data loaded into the item is not written back by saveData, so the saved tag lacks k.
        assertFalse(NBTTagCompound().also { w.saveData(i, it) }.getBoolean("k"))
    }

    @Test
    fun friendship() {
        val c = Chest()
        val p = s.join("Alex")
        val id = UUID.randomUUID()
        assertFalse(c.isAccessible(p) || c.isAccessible(id))
        assertTrue(c.addFriend(p) && c.addFriend(id))
        // Adding the player's unique id after the player returns false, so the player and its id
        // are one friend.
        assertFalse(c.addFriend(p.uniqueId))
        assertTrue(c.isFriend(p) && c.isAccessible(p) && c.isFriend(id))
        assertTrue(c.removeFriend(p) && c.removeFriend(id))
        assertFalse(c.isFriend(p) || c.isFriend(id) || c.removeFriend(id))
    }

    @Test
    fun maths() {
        assertEquals(listOf(9.0, 2.25, 4.0), listOf(3.square.toDouble(), 1.5.square, 2f.square.toDouble()))
        // Over 500 draws, randomLong(4) stays within 0..3, so its bound is excluded, while the
        // double and float checks allow both ends.
        repeat(500) {
            assertTrue(randomInt(3..5) in 3..5 && randomLong(4L) in 0L..3L && randomDouble(2.0) in 0.0..2.0)
            assertTrue(randomFloat(1f..2f) in 1f..2f && randomBetween(1.0, 2.0) in 1.0..2.0)
            // randomBetween on ints excludes the top: 2..5 stays within 2..4, and -3..-1 never
            // gives -1.
            assertTrue(randomBetween(2, 5) in 2..4 && chance(100.0) && !chance(0.0))
        }
        assertTrue((1..200).all { randomBetween(-3, -1) in -3..-2 }, "max never returned")
        assertEquals(12.5, percentage(25, 200))
        // between(min, max, value) clamps, and min wins when it exceeds max: (0, -1, 3) gives 0
        // and (5, 0, 3) gives 5.
        assertEquals(listOf(3, 0, 2, 5), listOf(between(0, 5, 3), between(0, -1, 3), between(0, 2, 3), between(5, 0, 3)))
        assertEquals(1.5, between(1.5, 0.2, 2.0))
        assertEquals(listOf(220.0, 180.0, 4000.0, 10.0),
            listOf(200.plusPercent(10.0), 200.minusPercent(10.0), 200.timesPercent(10.0), 200.divPercent(10.0)))
        // 2.5 rounds up to 3.0, but 2.675 gives 2.67 because the double nearest 2.675 lies just
        // below it.
        assertEquals(listOf(2.67, 3.0), listOf(2.675.decimals(2), 2.5.decimals(0)))
        assertEquals(1.3f, 1.25f.decimals(1))
        assertEquals(listOf(5, -5, -3), listOf(5.positive, 5.negative, 3.toByte().negative))
        assertEquals(listOf(1, -2, -2, 3), listOf(floorInt(1.5), floorInt(-1.5), floorInt(-2.0), floorInt(3.0)))
    }
}
