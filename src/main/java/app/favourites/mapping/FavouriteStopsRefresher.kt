/*
 * Fills in favourite transit stops that a locally loaded list lacks by fetching them from the
 * transit service and merging them back in. apply finds saved favourites with no local stop and
 * returns the local list as is when none are missing or the repository reports syncing. Otherwise
 * it returns a Single that fetches those ids on the IO scheduler, maps them through
 * TransitStopListFavouriteMapper together with the local stops, falls back to the local list on
 * any error, and sets the repository's syncing flag to false when it finishes.
 */
package app.favourites.mapping

import app.consumers.IndexedConsumer
import app.functions.IndexedFunction

import co.zenbevo.android.lib.favourites_api.model.FavouriteItemModel.TransitStop
import co.zenbevo.android.lib.favourites_api.model.FavouriteModel
import co.zenbevo.android.lib.transit_api.impl.TransitApiImpl
import co.zenbevo.android.lib.transit_api.model.TransitStopListModel

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSubscribe
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap
import io.reactivex.rxjava3.schedulers.Schedulers

class FavouriteStopsRefresher(
    private val favourites: ArrayList<FavouriteModel>,
    private val repository: FavouritesSyncer
) : Function<List<TransitStop>, Single<List<TransitStop>>> {

    override fun apply(localFavouriteStops: List<TransitStop>): Single<List<TransitStop>> {
        val favouriteStopIds = localFavouriteStops.map { it.favourite.itemId }
        // Favourites that have no matching stop in the local list
        val missingFavouriteStopIds = favourites
            .filter { !favouriteStopIds.contains(it.itemId) }
            .map { it.itemId }
        // An empty favourites list also lands here, since nothing can be missing.
        if (missingFavouriteStopIds.isEmpty() || repository.syncing) {
            return Single.just(localFavouriteStops)
        }
        val transitApi = repository.transitApi as TransitApiImpl
        // Missing ids A and B become the single query string "A,B".
        val stopIds = missingFavouriteStopIds.joinToString(",")
        val stops = transitApi.service.getStops(stopIds).subscribeOn(Schedulers.io())
        val loadedStops = SingleFlatMap(stops, IndexedFunction(12, transitApi) as Function<TransitStopListModel, Single<TransitStopListModel>>)
        return SingleDoOnSubscribe(loadedStops, IndexedConsumer(9, repository))
            .map(
                TransitStopListFavouriteMapper(
                    favourites = favourites,
                    existingStops = localFavouriteStops
                )
            )
            .onErrorReturnItem(localFavouriteStops)
            .doFinally { repository.syncing = false }
    }

}
