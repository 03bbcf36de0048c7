/*
 * Joins the three kinds of favourite items into one list, so that separately produced stop, place
 * and custom-location results can be merged.
 */
package app.favourites.mapping

import co.zenbevo.android.lib.favourites_api.model.FavouriteItemModel
import co.zenbevo.android.lib.favourites_api.model.FavouriteItemModel.CustomLocation
import co.zenbevo.android.lib.favourites_api.model.FavouriteItemModel.Place
import co.zenbevo.android.lib.favourites_api.model.FavouriteItemModel.TransitStop

import io.reactivex.rxjava3.functions.Function3

internal object StopsPlacesLocationsCombiner : Function3<List<TransitStop>, List<Place>, List<CustomLocation>, List<FavouriteItemModel>> {

    override fun apply(
        transitStops: List<TransitStop>,
        places: List<Place>,
        customLocations: List<CustomLocation>
    ): List<FavouriteItemModel> {
        // The order is fixed: for example 2 stops, 1 place and 0 locations give stops first, then
        // the place.
        return transitStops + places + customLocations
    }

}
