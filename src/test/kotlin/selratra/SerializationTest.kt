/*
 * Checks NamespacedKey parsing and ordering, the JSON string form of keys and boxes, and that
 * config structures fill missing fields with defaults.
 */
package selratra

import kotlinx.serialization.*
import kotlinx.serialization.json.Json
import kotlin.test.*

@Serializable
private data class Holder(val key: NamespacedKey, val box: BoundingBox)

class SerializationTest {
    val k = NamespacedKey.of("a", "b")

    @Test
    fun namespacedKeys() {
        // Parsing splits at the first colon, and text without a colon throws.
        assertEquals(NamespacedKey("a", "b:c"), NamespacedKey.from("a:b:c"))
        assertFailsWith<IndexOutOfBoundsException> { NamespacedKey.from("a") }
        val keys = listOf(NamespacedKey("b", "a"), NamespacedKey("a", "z"), k)
        // Keys sort by namespace first, then by key.
        assertEquals(listOf(k, keys[1], keys[0]), keys.sorted())
        assertEquals(0, k.compareTo(NamespacedKey.from("a:b")))
    }

    @Test
    fun encodesKeysAndBoxes() {
        assertEquals("\"a:b\"", Json.encodeToString(k))
        assertEquals(NamespacedKey("a", "b:c"), Json.decodeFromString<NamespacedKey>("\"a:b:c\""))
        val h = Holder(k, BoundingBox(1.0, 2.0, 3.0, 4.5, 5.0, 6.0))
        // Both custom serializers write plain strings inside the JSON object.
        val json = """{"key":"a:b","box":"1.0:2.0:3.0:4.5:5.0:6.0"}"""
        assertEquals(json, Json.encodeToString(h))
        assertEquals(h, Json.decodeFromString<Holder>(json))
    }

    @Test
    fun configDefaults() {
        val j = Json { encodeDefaults = true }
        // Only three settings are given, so requiredLevelForIceMelt and flowersPerChunk take their
        // defaults of 11 and 2.
        val c = j.decodeFromString<WalkConfigStructure>(
            """{"disableWeather":false,"maxCactusGrowthSize":5,"generator":{"treesPerChunk":4}}""")
        assertEquals(listOf(false, 5, 4, 11, 2), c.run {
            listOf(disableWeather, maxCactusGrowthSize, generator.treesPerChunk, requiredLevelForIceMelt, generator.flowersPerChunk) })
        val expected = WalkConfigStructure(disableWeather = false, maxCactusGrowthSize = 5,
            generator = GeneratorConfigStructure(treesPerChunk = 4))
        assertEquals(j.encodeToString(expected), j.encodeToString(c))
        // An empty object decodes to the same settings as the no-argument constructor.
        assertEquals(j.encodeToString(WalkConfigStructure()), j.encodeToString(j.decodeFromString<WalkConfigStructure>("{}")))
    }
}
