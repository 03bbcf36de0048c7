package filters

import co.zenbevo.android.lib.favourites_api.model.FavouriteModel
import co.zenbevo.android.lib.favourites_api.model.FavouriteType
import co.zenbevo.android.lib.search_api.impl.model.place.PlaceModel
import io.reactivex.rxjava3.functions.Function

/**
 * Kind 1: given the stored places found for [favourites]' item ids, keeps the favourites whose item
 * still exists; a place favourite whose place is gone is not uploaded.
 */
class FilterItemsByStopExistsFunction(private val favourites: List<FavouriteModel>, private val kind: Int) :
    Function<List<PlaceModel>, List<FavouriteModel>> {

    override fun apply(places: List<PlaceModel>): List<FavouriteModel> {
        val placeIds = places.map { it.placeId }.toSet()
        return favourites.filter { it.type != FavouriteType.PLACE || it.itemId in placeIds }
    }
}
