/*
 * Holds one place record as an immutable value, with equals, hashCode and copy generated over all
 * nine properties.
 */
package app.place

import co.zenbevo.android.lib.location.LocationModel
import co.zenbevo.android.lib.search_api.impl.model.place.PlaceType

data class PlaceRoomModel (
    val placeId: String,
    val location: LocationModel,
    val name: String,
    val region: String?,
    val description: String?,
    val type: PlaceType?,
    val category: String?,
    val journeyNodeId: String,
    val _links: List<*>
) {
    /**
     * Written by hand, so a new property shows up here only if it is added to this string too; the
     * label reads PlaceModelRoom.
     */
    override fun toString(): String {
        return "PlaceModelRoom(placeId=$placeId, " +
                "location=$location, " +
                "name=$name, " +
                "region=$region, " +
                "description=$description, " +
                "type=$type, " +
                "category=$category, " +
                "journeyNodeId=$journeyNodeId, " +
                "_links=$_links)"
    }
}
