package app.payment2

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonElement

/**
 * Descriptor of [JsonObjectSerializer]: the shape of a map of string keys to JSON elements, under
 * the JSON object's own serial name.
 */
@OptIn(ExperimentalSerializationApi::class)
val JsonObjectDescriptor: SerialDescriptor =
    SerialDescriptor("kotlinx.serialization.json.JsonObject", MapSerializer(String.serializer(), JsonElement.serializer()).descriptor)
