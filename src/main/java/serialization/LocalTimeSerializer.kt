/*
 * Maps LocalTime to a string and back with the one ISO_LOCAL_TIME formatter, so a written time
 * reads back unchanged, fractions of a second included.
 */
package serialization

import java.time.LocalTime
import java.time.format.DateTimeFormatter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** LocalTime as an ISO-8601 time string (08:30:00), as the API sends it. */
object LocalTimeSerializer : KSerializer<LocalTime> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("LocalTime", PrimitiveKind.STRING)

    /**
     * Seconds are always written and a fraction only when non-zero: 08:30 gives 08:30:00, half a
     * second more gives 08:30:00.5.
     */
    override fun serialize(encoder: Encoder, value: LocalTime) =
        encoder.encodeString(value.format(DateTimeFormatter.ISO_LOCAL_TIME))

    /**
     * 08:30 parses with zero seconds; 8:30 or a trailing offset throws DateTimeParseException.
     */
    override fun deserialize(decoder: Decoder): LocalTime =
        LocalTime.parse(decoder.decodeString(), DateTimeFormatter.ISO_LOCAL_TIME)
}
