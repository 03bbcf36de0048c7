/*
 * Maps TransitStopModel to and from JSON using the shared default Json settings. It reports format
 * version 1 and routes version 0 maps to the older map decoder.
 */
package app.enums

import co.zenbevo.android.lib.json_utx.JsonUtxDefaults
import co.zenbevo.android.lib.transit_api.model.TransitStopModel
import json.mapping.JsonObjectMapper
import kotlinx.serialization.builtins.nullable

object TransitStopJsonCodec : JsonObjectMapper() {
    override fun getVersion(): Int = 1
    /**
     * Uses the nullable serializer, so the JSON literal null decodes to null.
     */
    override fun decodeJsonValue(json: String): TransitStopModel? {
        return JsonUtxDefaults.defaultJson.decodeFromString(TransitStopModel.serializer().nullable, json)
    }

    override fun encodeJsonValue(value: Any): String {
        return JsonUtxDefaults.defaultJson.encodeToString(TransitStopModel.serializer(), value as TransitStopModel)
    }

    /**
     * Version 0 maps go to TransitStopCodec's stop map decoder; other versions go to the parent
     * mapper.
     */
    override fun resolve(map: Map<*, *>, version: Int): TransitStopModel? {
        if (version == 0) {
            @Suppress("UNCHECKED_CAST")
            return TransitStopCodec.STOP_CODEC.resolveStop(map as Map<String, Any?>, 0)
        }
        return super.resolve(map, version) as TransitStopModel?
    }
}
