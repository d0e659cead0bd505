/*
 * Stores a NamespacedKey as one string through kotlinx.serialization, written with toString and
 * read back with NamespacedKey.from.
 */
package selratra

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Writes a key as its "namespace:key" text.
 */
object NamespacedKeySerializer : KSerializer<NamespacedKey> {
    override val descriptor = PrimitiveSerialDescriptor("selratra.NamespacedKey", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: NamespacedKey) = encoder.encodeString(value.toString())

    /**
     * Per SerializationTest, from splits at the first colon, so "a:b:c" gives key "b:c", and text
     * with no colon throws.
     */
    override fun deserialize(decoder: Decoder) = NamespacedKey.from(decoder.decodeString())
}
