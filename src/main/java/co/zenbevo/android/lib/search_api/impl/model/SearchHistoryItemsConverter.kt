/*
 * Converts a list of search history entries to a plain map and back under format version 0. toMap
 * stores each stop or place as a JSON string with its type, an item version and an ISO offset
 * timestamp, and drops every other kind. resolve reads that map back and hands each entry to the
 * stop or place codec chosen by its type. One malformed entry makes resolve return null for the
 * whole list, not just skip that entry.
 */
package co.zenbevo.android.lib.search_api.impl.model

import codec2.Descriptor
import codec2.Resolver
import co.zenbevo.android.lib.json_utx.JsonUtxDefaults
import co.zenbevo.android.lib.search_api.impl.model.place.PlaceModel
import co.zenbevo.android.lib.transit_api.model.TransitStopModel
import place.PlaceJsonCodec
import app.enums.TransitStopJsonCodec
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

object SearchHistoryItemsConverter : Descriptor, Resolver {
	override fun getVersion(): Int = 0

	override fun toMap(obj: Any): Map<String, Any?> {
		// Unchecked cast: a non-List argument throws ClassCastException, but element types are not
		// checked.
		val items = obj as List<SearchHistoryItemModel>
		// Every value in an entry map is a string, including the item version "1".
		return mapOf(
			"items" to items.mapNotNull {
				// only stops and places are stored; other item kinds are left out
				val itemMap = when (val item = it.item) {
					is SearchItemModel.TransitStop ->
						mapOf("json_object" to JsonUtxDefaults.defaultJson.encodeToString(TransitStopModel.serializer(), item.transitStop)) +
							mapOf("search_item_type" to "stop", "search_item_version" to 1.toString())
					is SearchItemModel.Place ->
						mapOf("json_object" to JsonUtxDefaults.defaultJson.encodeToString(PlaceModel.serializer(), item.place)) +
							mapOf("search_item_type" to "place", "search_item_version" to 1.toString())
					else -> null
				}
				// The timestamp is added only to stop and place maps. Entries for other kinds are
				// left out of the list.
				itemMap?.plus("search_history_timestamp" to it.timestamp.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME))
			}
		)
	}

	override fun resolve(map: Map<*, *>, version: Int): List<SearchHistoryItemModel>? {
		when (version) {
			0 -> {
				// A missing or non-list "items" value gives null, not an empty list.
				val items = map["items"] as? List<Map<String, Any?>> ?: return null
				val returnItems = ArrayList<SearchHistoryItemModel>(items.size)
				for(item in items.filterNotNull()) {
					// This shadows the outer version; "1" from toMap parses to 1, but non-numeric
					// text throws NumberFormatException rather than yielding null.
					val version = item["search_item_version"]?.toString()?.toInt() ?: return null
					val searchItem = when(item["search_item_type"]) {
						"stop" -> TransitStopJsonCodec.resolve(item, version)?.let(SearchItemModel::TransitStop)
						"place" -> PlaceJsonCodec.resolve(item, version)?.let(SearchItemModel::Place)
						else -> null
					} ?: return null
					// Only a missing timestamp yields null; badly formatted text throws from
					// parse.
					val timestamp = item["search_history_timestamp"]?.toString()?.let {
						ZonedDateTime.parse(it, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
					} ?: return null
					returnItems.add(SearchHistoryItemModel(searchItem, timestamp))
				}
				return returnItems
			}
			else -> return null
		}
	}
}
