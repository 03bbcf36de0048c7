/*
 * Converts a MetadataValue to and from a single JSON primitive. On read it picks the subtype from
 * the primitive's shape, and on write it picks the primitive from the subtype.
 */
package app.metadata

import app.value.BooleanValue
import app.value.MetadataValue
import app.value.NullValue
import app.value.NumberValue
import app.value.StringValue
import app.payment2.JsonElementFactory
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import numbers.NumberParser

object MetadataValueSerializer : KSerializer<MetadataValue> {
    override val descriptor: SerialDescriptor = JsonPrimitive.serializer().descriptor

    override fun deserialize(decoder: Decoder): MetadataValue {
        // Because of these casts, the serializer works only with a JSON decoder or encoder; any
        // other format fails with ClassCastException.
        decoder as kotlinx.serialization.json.JsonDecoder
        val jsonElement = decoder.decodeSerializableValue(JsonPrimitive.serializer())

        // Order matters: the string test runs first, so a quoted "true" or "42" stays a
        // StringValue. JsonNull is checked before the boolean and whole-number tests, and whatever
        // is left is parsed as a double.
        return if (jsonElement.isString) {
            StringValue(jsonElement.content)
        } else if (jsonElement is JsonNull) {
            NullValue
        } else if (JsonElementFactory.booleanOrNull(jsonElement) != null) {
            BooleanValue(JsonElementFactory.booleanOrNull(jsonElement)!!)
        } else if (JsonElementFactory.longOrNull(jsonElement) != null) {
            NumberValue(JsonElementFactory.longOrNull(jsonElement)!!.toLong())
        } else {
            // Content that no earlier test accepts and that NumberParser cannot parse ends in
            // IllegalArgumentException.
            NumberValue((NumberParser.parseDouble(jsonElement.content) ?: throw IllegalArgumentException("Invalid type in metadata")).toDouble())
        }
    }

    override fun serialize(encoder: Encoder, value: MetadataValue) {
        encoder as kotlinx.serialization.json.JsonEncoder
        // Any MetadataValue subtype other than the four handled here is rejected with
        // IllegalArgumentException.
        encoder.encodeSerializableValue(JsonPrimitive.serializer(), when(value) {
            is NumberValue -> JsonElementFactory.fromNumber(value.value)
            is StringValue -> JsonElementFactory.fromString(value.value)
            is BooleanValue -> JsonElementFactory.fromBoolean(value.value)
            is NullValue -> JsonNull
            else -> throw IllegalArgumentException("Invalid type in metadata")
        })
    }
}
