/*
 * Merges favourite transit stops, ordinary transit stops and the selected stop into one list of
 * map markers, as an RxJava Function4. Markers are added in priority order, favourites, then
 * ordinary stops, then the selected stop, and are deduplicated by id so the earliest entry for a
 * stop wins. The hidden flag removes only the ordinary stops, so favourites and the selection
 * still show.
 */
package app.favourites

import app.infopanel.StopListItem
import app.markers.TransitStopMarker
import co.zenbevo.android.lib.favourites_api.model.FavouriteItemModel
import co.zenbevo.android.lib.transit_api.model.TransitStopModel
import io.reactivex.rxjava3.functions.Function4
import java.util.Optional

object FavouriteStopMerger :
    Function4<List<TransitStopModel>, List<FavouriteItemModel>, Optional<StopListItem>, Boolean, List<TransitStopMarker>> {
    override fun apply(
        transitStops: List<TransitStopModel>,
        favourites: List<FavouriteItemModel>,
        selectedStop: Optional<StopListItem>,
        transitStopsHidden: Boolean,
    ): List<TransitStopMarker> {
        return buildList {
            // Each favourite must be a TransitStop; any other subtype throws ClassCastException.
            addAll(
                favourites.map { favourite ->
                    favourite as FavouriteItemModel.TransitStop

                    TransitStopMarker(
                        id = favourite.id,
                        type = favourite.transitStop.type,
                        location = favourite.transitStop.location,
                        favourite = true,
                        selected = selectedStop.orElse(null)?.stop?.id == favourite.id,
                        name = favourite.transitStop.name,
                        number = favourite.transitStop.number,
                        icon = favourite.transitStop.icon
                    )
                }
            )
            if (!transitStopsHidden) {
                addAll(
                    transitStops.map {
                        // A stop that is also a favourite gives a duplicate id here, which
                        // distinctBy drops in favour of the favourite marker added above.
                        TransitStopMarker(
                            id = it.id,
                            type = it.type,
                            location = it.location,
                            favourite = false,
                            selected = selectedStop.orElse(null)?.stop?.id == it.id,
                            name = it.name,
                            number = it.number,
                            icon = it.icon
                        )
                    }
                )
            }
            // Appending the selection last means it still appears when stops are hidden or it is
            // in neither list: selecting stop 5 with stops hidden gives one marker with selected
            // true and favourite false.
            selectedStop.orElse(null)?.stop?.let { stopListItem ->
                add(
                    TransitStopMarker(
                        id = stopListItem.id,
                        type = stopListItem.type,
                        location = stopListItem.location,
                        favourite = false,
                        selected = true,
                        name = stopListItem.name,
                        number = stopListItem.number,
                        icon = stopListItem.icon
                    )
                )
            }
        }.distinctBy { it.id }
    }
}
