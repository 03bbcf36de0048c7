/*
 * Used by FavouriteStopsRefresher to merge a fetched stop list with the favourite stops already
 * held locally.
 */
package app.favourites.mapping

import co.zenbevo.android.lib.favourites_api.model.FavouriteItemModel.TransitStop
import co.zenbevo.android.lib.favourites_api.model.FavouriteModel
import co.zenbevo.android.lib.transit_api.model.TransitStopListModel

import io.reactivex.rxjava3.functions.Function

/**
 * Map transit stops, filtering out to only include those that are currently saved as favourites.
 */
internal class TransitStopListFavouriteMapper(
    private val favourites: ArrayList<FavouriteModel>,
    private val existingStops: List<TransitStop>
) : Function<TransitStopListModel, List<TransitStop>> {

    override fun apply(stopListModel: TransitStopListModel): List<TransitStop> {
        val stops = stopListModel.stops
        // Matching is on primaryCode against each favourite's item id; the first match wins and
        // unmatched stops are dropped.
        val newStops = stops.mapNotNull { stopModel ->
            val favourite = favourites.firstOrNull { it.itemId == stopModel.primaryCode }
                ?: return@mapNotNull null
            TransitStop(favourite, stopModel)
        }
        // Fetched stops come first; no deduplication happens here, since the refresher fetches
        // only ids absent from the existing list.
        return newStops + existingStops
    }

}
