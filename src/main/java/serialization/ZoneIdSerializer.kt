/*
 * Maps ZoneId to its id string and back through ZoneId.of, so region zones and fixed offsets both
 * round-trip.
 */
package serialization

import java.time.ZoneId
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** ZoneId as its region id string, such as "Europe/London". */
object ZoneIdSerializer : KSerializer<ZoneId> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("ZoneId", PrimitiveKind.STRING)

    /**
     * A fixed offset's id is the offset itself, such as +01:00.
     */
    override fun serialize(encoder: Encoder, value: ZoneId) = encoder.encodeString(value.id)

    /**
     * An unknown region id throws ZoneRulesException; a malformed id throws DateTimeException.
     */
    override fun deserialize(decoder: Decoder): ZoneId = ZoneId.of(decoder.decodeString())
}
