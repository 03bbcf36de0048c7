/*
 * Marks an info panel selection as a favourite or not by looking it up in the given favourites
 * list. For stop, place and custom location selections it finds the first favourite of the
 * matching kind with the same id. On a hit it returns a copy with isFavourite set and the
 * favourite's name as customName; on a miss it returns a copy with both cleared. Clear events and
 * vehicle items pass through unchanged.
 */
package favourites

import co.zenbevo.android.lib.favourites_api.model.FavouriteItemModel
import app.infopanel.ClearEvent
import app.infopanel.CustomLocation
import app.infopanel.InfoPanelSelection
import app.infopanel.PlaceListItem
import app.infopanel.StopListItem
import app.infopanel.VehicleListItem
import io.reactivex.rxjava3.functions.Function

class FavouriteResolver(
        val favourites: List<FavouriteItemModel>?
) : Function<InfoPanelSelection, InfoPanelSelection> {

    /**
     * The favourites list must not be null for stop, place and custom location selections, or the
     * !! throws a NullPointerException; clear and vehicle selections never read it.
     */
    override fun apply(t: InfoPanelSelection): InfoPanelSelection {
        return when (t) {
            is StopListItem -> {
                val favouriteStop = favourites!!
                        .filterIsInstance<FavouriteItemModel.TransitStop>()
                        .firstOrNull { it.stop.id == t.stop.id }
                // If several favourites share an id, the first in list order wins.
                if (favouriteStop != null) {
                    t.copy(
                            isFavourite = true,
                            customName = favouriteStop.favourite.name
                    )
                } else {
                    // The miss branch also drops any customName the input carried, so a selection
                    // that is no longer a favourite loses its custom name.
                    t.copy(
                            isFavourite = false,
                            customName = null
                    )
                }
            }
            is PlaceListItem -> {
                val favouritePlace = favourites!!
                        .filterIsInstance<FavouriteItemModel.Place>()
                        .firstOrNull { it.place.placeId == t.place.placeId }
                if (favouritePlace != null) {
                    t.copy(
                            isFavourite = true,
                            customName = favouritePlace.favourite.name
                    )
                } else {
                    t.copy(
                            isFavourite = false,
                            customName = null
                    )
                }
            }
            is CustomLocation -> {
                val favouriteLocation = favourites!!
                        .filterIsInstance<FavouriteItemModel.CustomLocation>()
                        .firstOrNull { it.customLocation.id == t.customLocation.id }
                if (favouriteLocation != null) {
                    t.copy(
                            customName = favouriteLocation.favourite.name,
                            isFavourite = true
                    )
                } else {
                    t.copy(
                            customName = null,
                            isFavourite = false
                    )
                }
            }
            is ClearEvent -> t
            is VehicleListItem -> t
        }
    }
}
