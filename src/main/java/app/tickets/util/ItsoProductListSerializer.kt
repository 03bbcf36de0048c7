/*
 * Converts SyncedItsoProduct lists to and from JSON with the shared default Json, reporting
 * version 0.
 */
package app.tickets.util

import co.zenbevo.android.lib.json_utx.JsonUtxDefaults
import json.mapping.JsonObjectMapper
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import travel.nornerio.app.utils.tickets.SyncedItsoProduct

object ItsoProductListSerializer : JsonObjectMapper() {

    override fun getVersion(): Int {
        return 0
    }

    /**
     * The nullable serializer decodes a JSON null to null instead of throwing.
     */
    override fun decodeJsonValue(s: String): Any? {
        return JsonUtxDefaults.defaultJson.decodeFromString(
            ListSerializer(SyncedItsoProduct.serializer()).nullable, s)
    }

    /**
     * Encoding expects o to be a List of SyncedItsoProduct.
     */
    override fun encodeJsonValue(o: Any): String {
        return JsonUtxDefaults.defaultJson.encodeToString(
            ListSerializer(SyncedItsoProduct.serializer()),
            o as List<SyncedItsoProduct>)
    }
}
