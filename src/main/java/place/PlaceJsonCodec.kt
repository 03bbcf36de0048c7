/*
 * Maps PlaceModel to and from JSON through the shared default kotlinx serialization instance,
 * reports version 1 and routes version-0 maps to PlaceMapCodec.
 */
package place

import co.zenbevo.android.lib.json_utx.JsonUtxDefaults
import co.zenbevo.android.lib.search_api.impl.model.place.PlaceModel
import kotlinx.serialization.builtins.nullable
import json.mapping.JsonObjectMapper

object PlaceJsonCodec : JsonObjectMapper() {
    override fun getVersion(): Int
        = 1

    override fun resolve(map: Map<*, *>, version: Int): PlaceModel? =
        if (version == 0) PlaceMapCodec.resolve(map, version)
        else super.resolve(map, version) as PlaceModel?

    override fun decodeJsonValue(json: String): PlaceModel? {
        // The nullable serializer lets a JSON null decode to a null PlaceModel.
        return JsonUtxDefaults.defaultJson.decodeFromString(PlaceModel.serializer().nullable, json)
    }

    override fun encodeJsonValue(item: Any): String {
        // Items that are not a PlaceModel throw ClassCastException at the cast.
        return JsonUtxDefaults.defaultJson.encodeToString(PlaceModel.serializer(), item as PlaceModel)
    }
}
