/*
 * Checks two tag types. A CompoundTag stores booleans, numbers, strings and lists under keys, and
 * its typed getters read them back, giving defaults or null for absent keys. An EntityTag copies
 * an entity's flags when it is built, is edited apart from the entity, and writes its values back
 * only when inject is called.
 */
package selratra

import java.util.UUID
import kotlin.test.*
import selratra.nbt.EntityTag
import selratra.serializer.tag.impl.*

class TagsTest {
    val s = TestServer()

    @Test
    fun compoundKeepsEachKind() {
        val id = UUID.randomUUID()
        val t = CompoundTag()
        t["b"] = BooleanTag.of(true)
        t["i"] = IntTag(3)
        t["d"] = DoubleTag(1.5)
        t["s"] = StringTag("x")
        t["u"] = listOf(UuidTag.of(id)).toTagList()
        t["l"] = listOf("a", "b").toTagListString()
        assertEquals(listOf<Any>(true, 3, 1.5), listOf(t.getBoolean("b"), t.getInt("i"), t.getDouble("d")))
        // Key "n" is never set, so each typed getter returns its default instead of throwing:
        // false, 0 and 0.0.
        assertEquals(listOf<Any>(false, 0, 0.0), listOf(t.getBoolean("n"), t.getInt("n"), t.getDouble("n")))
        assertEquals(StringTag("x"), t["s"])
        // The list holds tags, so each element is cast to UuidTag to compare the raw UUIDs.
        assertEquals(listOf(id), t.getListOrNull("u")!!.map { (it as UuidTag).value })
        assertEquals(listOf("a", "b"), t.getListOrNull("l")!!.map { (it as StringTag).value })
        // Unlike the typed getters, a missing list key yields null rather than an empty list.
        assertNull(t.getListOrNull("n"))
    }

    @Test
    fun entityTagReadsAndInjects() {
        val e = s.world.spawn(org.bukkit.Location(s.world, 0.0, 0.0, 0.0), org.bukkit.entity.Entity::class.java)
        val h = e.handler
        h.silent = true
        h.noAI = true
        val t = EntityTag(e)
        // These are the flags as read in the constructor: silent was set, and noAI true reads as
        // hasAI false.
        assertEquals(listOf(true, false, false, false), listOf(t.isSilent, t.isPersistent, t.isInvulnerable, t.hasAI))
        h.invulnerable = true
        // The tag doesn't read the handler live, so a handler change made after construction isn't
        // seen.
        assertFalse(t.isInvulnerable)
        t.isSilent = false
        t.isPersistent = true
        t.hasAI = true
        // inject writes all four flags back. Invulnerable returns to false because the tag still
        // holds its earlier false, and hasAI true becomes noAI false.
        t.inject()
        assertEquals(listOf(false, true, false, false), listOf(h.silent, h.persistenceRequired, h.invulnerable, h.noAI))
        // A new tag reads the injected noAI false as hasAI true.
        assertTrue(EntityTag(e).hasAI)
    }
}
