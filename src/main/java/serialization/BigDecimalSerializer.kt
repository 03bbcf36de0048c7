/*
 * Serializes BigDecimal without going through a double, so no digits are rounded. In Json,
 * serialize writes the value's plain digits as an unquoted literal and deserialize reads the
 * primitive's text back. Other formats carry the same text as an ordinary string.
 */
package serialization

import java.math.BigDecimal
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonUnquotedLiteral
import kotlinx.serialization.json.jsonPrimitive

/** BigDecimal as a JSON number (a quoted number is read too), keeping every digit. */
object BigDecimalSerializer : KSerializer<BigDecimal> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("BigDecimal", PrimitiveKind.DOUBLE)

    /**
     * toPlainString avoids exponent notation, so 1E+3 is written as 1000.
     */
    override fun serialize(encoder: Encoder, value: BigDecimal) =
        if (encoder is JsonEncoder) encoder.encodeJsonElement(JsonUnquotedLiteral(value.toPlainString()))
        else encoder.encodeString(value.toPlainString())

    /**
     * The primitive's content is its text whether quoted or not, so 12.50 and "12.50" both give
     * 12.50, scale kept; non-numeric text throws NumberFormatException.
     */
    override fun deserialize(decoder: Decoder): BigDecimal =
        BigDecimal(if (decoder is JsonDecoder) decoder.decodeJsonElement().jsonPrimitive.content else decoder.decodeString())
}
