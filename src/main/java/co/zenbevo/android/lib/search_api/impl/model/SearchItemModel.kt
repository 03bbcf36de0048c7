/*
 * Models one search result as a sealed family in which each variant wraps a domain model and maps
 * it onto shared name, location, subtitle and id fields. journeyNodeId then switches on the
 * variant. The sealed class uses SearchItemSerializer for kotlinx serialization, and every variant
 * is Parcelable.
 */
package co.zenbevo.android.lib.search_api.impl.model

import android.os.Parcelable
import co.zenbevo.android.lib.agencies_api.model.AgencyCustomLocationModel
import co.zenbevo.android.lib.location.LocationModel
import co.zenbevo.android.lib.search_api.impl.model.place.PlaceModel
import co.zenbevo.android.lib.transit_api.model.TransitStopModel
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable(with = SearchItemSerializer::class)
@Parcelize
sealed class SearchItemModel : Parcelable {

    /**
     * Fallback variant with an empty name and id, no location and a fixed subtitle; as a data
     * object it equals only itself.
     */
    @Parcelize
    @Serializable
    data object Unknown : SearchItemModel() {
        override val name: String
            get() = ""
        override val location: LocationModel?
            get() = null
        override val subtitle: String
            get() = "Unknown"
        override val id: String
            get() = ""
    }

    @Parcelize
    @Serializable
    data class CustomLocation(
            val customLocation: AgencyCustomLocationModel
    ) : SearchItemModel() {
        /**
         * The name here is the journey node id, and the model's own name becomes the subtitle, the
         * same mapping Place uses; TransitStop shows the stop name instead.
         */
        override val name: String
            get() = customLocation.journeyNodeId
        override val location: LocationModel
            get() = customLocation.location
        override val subtitle: String
            get() = customLocation.name
        override val id: String
            get() = customLocation.id
    }

    /**
     * Equality stays the generated check on the whole transitStop, so two stops with the same id
     * but other differing fields hash alike yet are unequal.
     */
    @Parcelize
    @Serializable
    data class TransitStop(
        val transitStop: TransitStopModel
    ) : SearchItemModel() {
        override val name: String
            get() = transitStop.name
        override val location: LocationModel
            get() = transitStop.location
        override val subtitle: String
            get() = transitStop.subtitle
        override val id: String
            get() = transitStop.id

        // Hashes by stop id only
        override fun hashCode(): Int = transitStop.id.hashCode()
    }

    @Parcelize
    @Serializable
    data class Place(
            val place: PlaceModel
    ) : SearchItemModel() {
        override val name: String
            get() = place.journeyNodeId
        override val location: LocationModel
            get() = place.location
        override val subtitle: String
            get() = place.name

        override val id: String
            get() = place.placeId
    }

    abstract val name: String
    /**
     * Only Unknown returns null here.
     */
    abstract val location: LocationModel?
    abstract val subtitle: String
    abstract val id: String

    /** The journey planner's node id of the item; Unknown has none. */
    val journeyNodeId: String?
        get() = when (this) {
            is Place -> place.journeyNodeId
            is TransitStop -> transitStop.journeyNodeId
            is CustomLocation -> customLocation.journeyNodeId
            is Unknown -> null
        }
}
