/*
 * Maps LocalDateTime to a string and back with the one ISO_LOCAL_DATE_TIME formatter; no zone or
 * offset is written or accepted, so the value means local wall-clock time.
 */
package serialization

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** LocalDateTime as an ISO-8601 date-time string without zone (2024-01-31T08:30:00). */
object LocalDateTimeSerializer : KSerializer<LocalDateTime> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("LocalDateTime", PrimitiveKind.STRING)

    /**
     * Seconds are always written; a fraction only when the nanos are non-zero, as 08:30:00.5.
     */
    override fun serialize(encoder: Encoder, value: LocalDateTime) =
        encoder.encodeString(value.format(DateTimeFormatter.ISO_LOCAL_DATE_TIME))

    /**
     * Input without seconds (2024-01-31T08:30) parses; an offset or zone suffix throws
     * DateTimeParseException.
     */
    override fun deserialize(decoder: Decoder): LocalDateTime =
        LocalDateTime.parse(decoder.decodeString(), DateTimeFormatter.ISO_LOCAL_DATE_TIME)
}
