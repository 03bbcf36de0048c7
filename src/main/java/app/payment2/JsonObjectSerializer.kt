/*
 * Serializes a JsonObject as a map of string keys to JsonElement values and rebuilds it from the
 * same map shape. Both directions first run the matching verify helper on the encoder or decoder,
 * then hand the work to MapSerializer, and JsonObjectDescriptor is the descriptor they report.
 */
package app.payment2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import serialization.verifyJsonDecoder
import serialization.verifyJsonEncoder

object JsonObjectSerializer : KSerializer<JsonObject> {

    override val descriptor: SerialDescriptor = JsonObjectDescriptor

    override fun serialize(encoder: Encoder, value: JsonObject) {
        // Runs before anything is written, so an encoder that the helper rejects fails before the
        // map serializer touches it.
        encoder.verifyJsonEncoder()

        val element =
            JsonElement.serializer()

        val mapSer = MapSerializer(String.serializer(), element)

        mapSer.serialize(encoder, value)
    }

    override fun deserialize(decoder: Decoder): JsonObject {
        decoder.verifyJsonDecoder()

        val element =
            JsonElement.serializer()

        val mapSer = MapSerializer(String.serializer(), element)

        val map = mapSer.deserialize(decoder)
        // Each entry's value comes back as an already decoded JsonElement, so this only wraps the
        // map and does no further conversion.
        return JsonObject(map)
    }

}
