/*
 * Chooses the SearchItemModel subtype for a JSON object by its keys, checked in the order place,
 * transitStop, customLocation. An object with none of those keys decodes as Unknown.
 */
package co.zenbevo.android.lib.search_api.impl.model

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject

object SearchItemSerializer : JsonContentPolymorphicSerializer<SearchItemModel>(SearchItemModel::class) {
	override fun selectDeserializer(element: JsonElement): DeserializationStrategy<out SearchItemModel> {
		return when {
			// element.jsonObject throws for non-object JSON; an object holding both place and
			// transitStop decodes as Place.
			element.jsonObject.containsKey("place") -> SearchItemModel.Place.serializer()
			element.jsonObject.containsKey("transitStop") -> SearchItemModel.TransitStop.serializer()
			element.jsonObject.containsKey("customLocation") -> SearchItemModel.CustomLocation.serializer()
			else -> SearchItemModel.Unknown.serializer()
		}
	}
}
