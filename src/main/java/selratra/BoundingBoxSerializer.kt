/*
 * Stores a BoundingBox as one string through kotlinx.serialization. Encoding uses the box's
 * toString and decoding parses with BoundingBox.from, so the two formats must agree.
 */
package selratra

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Writes a box as its "minX:minY:minZ:maxX:maxY:maxZ" text.
 */
object BoundingBoxSerializer : KSerializer<BoundingBox> {
    override val descriptor = PrimitiveSerialDescriptor("selratra.BoundingBox", PrimitiveKind.STRING)

    /**
     * Whole numbers are written as 1.0 and the like, which from reads back, as SerializationTest
     * checks.
     */
    override fun serialize(encoder: Encoder, value: BoundingBox) = encoder.encodeString(value.toString())

    override fun deserialize(decoder: Decoder) = BoundingBox.from(decoder.decodeString())
}
