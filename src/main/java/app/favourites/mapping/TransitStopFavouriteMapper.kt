/*
 * Turns transit stops into favourite stop items by pairing each stop with the saved favourite
 * whose item id equals its primaryCode.
 */
package app.favourites.mapping

import co.zenbevo.android.lib.favourites_api.model.FavouriteItemModel.TransitStop
import co.zenbevo.android.lib.favourites_api.model.FavouriteModel
import co.zenbevo.android.lib.transit_api.model.TransitStopModel

import io.reactivex.rxjava3.functions.Function

class TransitStopFavouriteMapper(
    private val favourites: ArrayList<FavouriteModel>
) : Function<List<TransitStopModel>, List<TransitStop>> {

    override fun apply(stops: List<TransitStopModel>): List<TransitStop> {
        // Stops are kept in input order; those with no favourite are dropped and the first
        // matching favourite wins.
        val favourites = stops.mapNotNull { stop ->
            val favourite = this.favourites.firstOrNull { it.itemId == stop.primaryCode }
                ?: return@mapNotNull null
            TransitStop(favourite, stop)
        }
        return favourites
    }

}
