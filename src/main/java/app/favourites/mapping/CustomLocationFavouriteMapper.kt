/*
 * Turns agency custom locations into favourite items by pairing each location with the saved
 * favourite whose item id equals the location id.
 */
package app.favourites.mapping

import co.zenbevo.android.lib.agencies_api.model.AgencyCustomLocationModel
import co.zenbevo.android.lib.favourites_api.model.FavouriteItemModel.CustomLocation
import co.zenbevo.android.lib.favourites_api.model.FavouriteModel

import io.reactivex.rxjava3.functions.Function

class CustomLocationFavouriteMapper(
    private val favourites: ArrayList<FavouriteModel>
) : Function<List<AgencyCustomLocationModel>, List<CustomLocation>> {

    override fun apply(
        locations: List<AgencyCustomLocationModel>
    ): List<CustomLocation> {
        // Input order is kept and unmatched locations are dropped; if favourites share an id the
        // first wins.
        val favourites = locations.mapNotNull { location ->
            val favourite = this.favourites.firstOrNull { it.itemId == location.id }
                ?: return@mapNotNull null
            CustomLocation(favourite, location)
        }
        return favourites
    }

}
