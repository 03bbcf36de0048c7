/*
 * Maps stored search history to and from JSON as a list of SearchHistoryItemModel at version 1.
 * Version 0 data is routed to SearchHistoryLegacyMapper and other versions to the base mapper,
 * while encoding and decoding share one list serializer and the shared Json instance.
 */
package app.search

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import co.zenbevo.android.lib.json_utx.DefaultJson as defaultJson
import co.zenbevo.android.lib.search_api.impl.model.SearchHistoryItemModel
import co.zenbevo.android.lib.search_api.impl.model.SearchHistoryLegacyMapper
import json.mapping.JsonObjectMapper

object SearchHistoryStore : JsonObjectMapper() {

    override fun getVersion() = 1

    override fun resolve(map: Map<*, *>, newVersion: Int): Any? =
        when(newVersion) {
            0 -> SearchHistoryLegacyMapper.resolve(map, newVersion)
            else -> super.resolve(map,  newVersion) as List<SearchHistoryItemModel>
        }

    /**
     * The nullable serializer accepts a JSON null, but the non-null cast then throws for it, so
     * only list payloads come back.
     */
    override fun decodeJsonValue(string: String) =
        defaultJson.decodeFromString(
            ListSerializer(SearchHistoryItemModel.serializer()).nullable,
            string,
        ) as List<SearchHistoryItemModel>

    override fun encodeJsonValue(item: Any): String? {
        // Only the List type is checked here; element types are checked when the serializer
        // encodes them.
        item as List<SearchHistoryItemModel>
        return defaultJson.encodeToString(
            ListSerializer(SearchHistoryItemModel.serializer()),
            item,
        )
    }
}
