package travel.ticketless.app.activities.main.travel.lanveNo.panel.selectNode

import android.os.Parcelable
import co.zenbevo.android.lib.agencies_api.model.AgencyCustomLocationModel
import co.zenbevo.android.lib.location.GPSLocationModel
import co.zenbevo.android.lib.search_api.impl.model.SearchItemModel
import co.zenbevo.android.lib.search_api.impl.model.place.PlaceModel
import co.zenbevo.android.lib.transit_api.model.TransitStopModel
import kotlinx.parcelize.Parcelize

class SelectNodeContract {

    /** What a select-node screen shows: loading, idle, search results or an error, each with the current location. */
    typealias NodesPayload = travel.nornerio.app.activities.main.travel.lanveNo.panel.selectNode.SelectNodeModel

    sealed class NodeModel : Parcelable {
        /** Any node the user can pick (the planner's node listener checks for one). */
        typealias Node = NodeModel

        /** A saved place the node lists offer: one of the user's favourites. */
        typealias SavedPlace = co.zenbevo.android.lib.favourites_api.model.FavouriteItemModel

        @Parcelize
        data class SearchResult(
            val result: SearchItemModel,
            val isHistory: Boolean,
            val customName: String?,
        ) : NodeModel()

        /**
         * Place alone carries a distance, held as a String rather than a number.
         */
        @Parcelize
        data class Place(
            val place: PlaceModel,
            val customName: String?,
            val distance: String?,
        ) : NodeModel()

        @Parcelize
        data class TransitStop(
            val transitStop: TransitStopModel,
            val customName: String?,
        ) : NodeModel()

        /**
         * Carries no customName, unlike every other kind.
         */
        @Parcelize
        data class CurrentLocation(val location: GPSLocationModel) : NodeModel()

        @Parcelize
        data class CustomLocation(
            val customLocation: AgencyCustomLocationModel,
            val customName: String?,
        ) : NodeModel()
    }
}
