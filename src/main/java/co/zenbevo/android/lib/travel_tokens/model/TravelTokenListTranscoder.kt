/*
 * Converts TravelTokenListModel to and from JSON strings for the JsonObjectMapper base, using the
 * model's shared Json settings, which are fetched on first use.
 */
package co.zenbevo.android.lib.travel_tokens.model

import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import json.mapping.JsonObjectMapper

object TravelTokenListTranscoder : JsonObjectMapper() {

    private val jsonLazy = lazy { TravelTokenListModel.Transcoder.json }

    override fun getVersion(): Int = 0

    override fun decodeJsonValue(encoded: String): TravelTokenListModel? {
        return try {
            // The nullable serializer turns a JSON null into null, and malformed or mismatched
            // input is caught below and also returns null.
            jsonLazy.value.decodeFromString(TravelTokenListModel.serializer().nullable, encoded)
        } catch (_: SerializationException) {
            null
        }
    }

    override fun encodeJsonValue(item: Any): String {
        // The item must be a TravelTokenListModel, or the cast throws ClassCastException.
        return jsonLazy.value.encodeToString(TravelTokenListModel.serializer(), item as TravelTokenListModel)
    }

}
