package app.enums

import co.zenbevo.android.lib.json_utx.JsonUtxDefaults
import co.zenbevo.android.lib.transit_api.model.TransitStopModel
import json.mapping.JsonObjectMapper
import kotlinx.serialization.builtins.nullable

/**
 * Version 1 is JSON text. Version 0 data was written in the map form by STOP_CODEC.
 */
object TransitStopJsonCodec : JsonObjectMapper<TransitStopModel>() {
    override fun getVersion(): Int = 1
    override fun decodeJsonValue(string: String): TransitStopModel? {
        // The nullable serializer lets JSON null decode to null instead of failing.
        return JsonUtxDefaults.defaultJson.decodeFromString(TransitStopModel.serializer().nullable, string)
    }

    override fun encodeJsonValue(value: TransitStopModel): String {
        return JsonUtxDefaults.defaultJson.encodeToString(TransitStopModel.serializer(), value)
    }

    override fun resolve(map: Map<String, Any?>, version: Int): TransitStopModel? {
        // Route old map data to the map decoder.
        if (version == 0) {
            return TransitStopCodec.STOP_CODEC.resolveStop(map, 0)
        }
        return super.resolve(map, version)
    }
}
