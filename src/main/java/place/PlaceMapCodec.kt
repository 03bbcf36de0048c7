/*
 * Converts a PlaceModel to a flat string map and back for version 0. Coordinates are stored as
 * strings and the place type as its enum ordinal. Of the links, only the href of the first one
 * with rel "imagelink" survives.
 */
package place

import app.util2.ListUtils
import co.zenbevo.android.lib.location.LocationModel
import co.zenbevo.android.lib.networking.model.LinkModel
import co.zenbevo.android.lib.search_api.impl.model.place.PlaceModel
import co.zenbevo.android.lib.search_api.impl.model.place.PlaceType
import codec2.Descriptor
import codec2.Resolver

object PlaceMapCodec : Descriptor, Resolver {
    override fun getVersion(): Int
        = 0

    override fun toMap(item: Any): Map<String, Any?> {
        val place = item as PlaceModel
        val location = place.location
        val link = place._links.firstOrNull { x -> x.rel == "imagelink" }

        return mapOf(
            "placeid" to place.placeId,
            "latitude" to location.latitude.toString(),
            "longitude" to location.longitude.toString(),
            "name" to place.name,
            "region" to place.region,
            "description" to place.description,
            "type" to place.placeType?.ordinal?.toString(),
            "category" to place.category,
            "journey_node_id" to place.journeyNodeId,
            "imageuri" to link?.href
        )
    }

    /**
     * Returns null for any version but 0 or when placeid, latitude, longitude, name or
     * journey_node_id is missing; a latitude of "52.5" parses, while "abc" also returns null.
     */
    override fun resolve(map: Map<*, *>, version: Int): PlaceModel? {
        if (version != 0) return null
        val placeId = map["placeid"]?.toString() ?: return null
        val latitude = map["latitude"]?.toString()?.toDoubleOrNull() ?: return null
        val longitude = map["longitude"]?.toString()?.toDoubleOrNull() ?: return null
        val location = LocationModel(latitude, longitude)
        val name = map["name"]?.toString() ?: return null
        val region = map["region"]?.toString()
        val description = map["description"]?.toString()
        // The ordinal indexes PlaceType.entries directly, so an out-of-range number throws instead
        // of returning null.
        val type = map["type"]?.toString()?.toIntOrNull()?.let { ordinal ->
            PlaceType.entries[ordinal]
        }
        val category = map["category"]?.toString()
        val journeyNodeId = map["journey_node_id"]?.toString() ?: return null
        val imageUri = map["imageuri"]?.toString()
        // Rebuilds the image link with rel "imagelink" and method GET; other links of the original
        // place are not kept in the map.
        val links = if (imageUri != null) ListUtils.singletonList(LinkModel("imagelink", imageUri, "GET")) else emptyList()
        return PlaceModel(placeId, location, name, region, description, type, category, journeyNodeId, links)
    }
}
