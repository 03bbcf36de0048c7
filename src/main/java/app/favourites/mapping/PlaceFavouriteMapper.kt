/*
 * Turns search places into favourite place items by pairing each place with the saved favourite
 * whose item id equals its placeId.
 */
package app.favourites.mapping

import co.zenbevo.android.lib.favourites_api.model.FavouriteItemModel.Place
import co.zenbevo.android.lib.favourites_api.model.FavouriteModel
import co.zenbevo.android.lib.search_api.impl.model.place.PlaceModel

import io.reactivex.rxjava3.functions.Function

class PlaceFavouriteMapper(
    private val favourites: ArrayList<FavouriteModel>
) : Function<List<PlaceModel>, List<Place>> {

    override fun apply(places: List<PlaceModel>): List<Place> {
        // Order follows the places; unmatched places are dropped and the first favourite with a
        // matching id is used.
        val favourites = places.mapNotNull { place ->
            val favourite = this.favourites.firstOrNull { it.itemId == place.placeId }
                ?: return@mapNotNull null
            Place(favourite, place)
        }
        return favourites
    }

}
