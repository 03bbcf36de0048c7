/*
 * Combines the favourite places with the selected place into one marker list, as an RxJava
 * BiFunction. Favourites are listed first, each marked selected when its id equals the selected
 * place's placeId. The selected place is then appended as a selected non-favourite marker.
 */
package app.favourites

import app.infopanel.PlaceListItem
import app.markers.MapMarker
import app.support.iconResource
import co.zenbevo.android.lib.favourites_api.model.FavouriteItemModel
import io.reactivex.rxjava3.functions.BiFunction
import java.util.Optional

object FavouritePlaceMerger : BiFunction<List<FavouriteItemModel>, Optional<PlaceListItem>, List<MapMarker>> {
    override fun apply(
        favourites: List<FavouriteItemModel>,
        selectedPlace: Optional<PlaceListItem>,
    ): List<MapMarker> {
        return buildList {
            addAll(
                favourites.map { favourite ->
                    favourite as FavouriteItemModel.Place
                    MapMarker(
                        id = favourite.id,
                        location = favourite.place.location,
                        favourite = true,
                        selected = selectedPlace.orElse(null)?.place?.placeId == favourite.id,
                        iconResource = favourite.place.iconResource()
                    )
                }
            )
            selectedPlace.orElse(null)?.place?.let { place ->
                add(
                    MapMarker(
                        id = place.placeId,
                        location = place.location,
                        iconResource = place.iconResource(),
                        favourite = false,
                        selected = true
                    )
                )
            }
        }.distinctBy {
            // distinctBy keeps the first marker for each id, so a selected favourite keeps its
            // favourite flag and the appended copy is dropped.
            it.id
        }
    }
}
