/*
 * Loads and saves the entities behind favourites: transit stops, places and custom locations, each
 * held in its own store. saveFavourites writes the stops and places embedded in favourite models.
 * loadFavourites reads them back by id, building one Single per favourite type and zipping the
 * three results with FavouritesZipper. Each store is cast to a concrete Room-backed type when
 * used, so other implementations fail with ClassCastException.
 */
package app.favourites.mapping

import agency.cache.CustomLocationRepository
import app.customlocation.CustomLocationRoomStore
import app.favourites.api.StopLookup
import app.places.PlacesDataSource
import app.maps.MapPreferences
import app.transit.StopDataSource
import app.store.StoreFactory
import app.transitstops.TransitStopEntityMapper
import app.transitstops.TransitStopQueryCallable
import androidx.room.util.appendPlaceholders
import app.util3.RoomQueryFactory
import co.zenbevo.android.lib.agencies_api.model.AgencyCustomLocationModel
import co.zenbevo.android.lib.favourites_api.model.FavouriteItemModel
import co.zenbevo.android.lib.favourites_api.model.FavouriteModel
import co.zenbevo.android.lib.favourites_api.model.FavouriteType
import co.zenbevo.android.lib.search_api.place.impl.room.ZenbeVoPlacesRoomStore
import co.zenbevo.android.lib.transit_api.impl.room.ZenbeVoTransitStopRoomStore
import co.zenbevo.android.lib.transit_api.model.TransitStopListModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import java.time.Clock
import java.util.concurrent.Callable
import app.favourites.mapping.FavouritesRepository

class FavouritesSyncer(
    val favouritesStore: StoreFactory,
    val transitStopStore: StopDataSource,
    val placesStore: PlacesDataSource,
    val customLocationStore: CustomLocationRepository,
    val clock: Clock,
    /** The transit SDK's stop source (ZenbeVoTransitStopSource); missing favourite stops are fetched through it. */
    val transitApi: MapPreferences
) : StopLookup {

    var syncing = false

    /** The transit stop store the favourites' stops are read from. */
    val repository: StopDataSource
        get() = transitStopStore

    fun saveFavourites(favourites: List<FavouriteModel>): Completable {
        // Favourites without an embedded stop or place are dropped by mapNotNull. The two saves
        // are merged, so the result completes only after both finish and errors as soon as either
        // fails.
        val stopsSave = (transitStopStore as ZenbeVoTransitStopRoomStore).replaceStops(TransitStopListModel(favourites.mapNotNull { favourite -> favourite.transitStop }), null)

        val placesSave = (placesStore as ZenbeVoPlacesRoomStore).savePlaces(ArrayList(favourites.mapNotNull { favourite -> favourite.place }))
        return Completable.merge(listOf(stopsSave, placesSave))
    }

    fun loadFavourites(favourites: List<FavouriteModel>): Single<List<FavouriteItemModel>> {
        val transitStopFavourites =
            favourites.filter { favourite -> favourite.type == FavouriteType.TRANSIT_STOP }
        // Each type with no favourites short-circuits to an empty list, so no query runs and zip
        // still gets a value.
        val transitStopsSingle = if (transitStopFavourites.isEmpty()) {
            Single.just(emptyList<FavouriteItemModel.TransitStop>())
        } else {
            val stopIds = transitStopFavourites.map { it.itemId }
            val stopStore = transitStopStore as ZenbeVoTransitStopRoomStore
            // One Room query per group of stop ids
            val stopQueries = stopIds.chunked(999).map { ids: List<String> ->
                val dao = stopStore.getStopDao()
                val builder = StringBuilder()
                builder.append("SELECT * FROM TransitStop WHERE primaryCode in (")
                val size = ids.size
                // appendPlaceholders writes size comma-separated '?' marks, so three ids give
                // 'primaryCode in (?,?,?)'. Bind indexes then start at 1, matching SQLite's
                // one-based parameters.
                appendPlaceholders(builder, size)
                val sql = builder.append(")").toString()
                val query = RoomQueryFactory.acquire(size, sql)
                var index = 1
                for (id in ids) {
                    query.bindString(index, id)
                    index++
                }
                Single.fromCallable(TransitStopQueryCallable(dao, query, 1) as Callable<Any>)
                    .map(TransitStopEntityMapper(stopStore, 0))
            }
            // The per-chunk results are flattened into one stop list before matching.
            // FavouriteStopsRefresher is then given the same favourites and this syncer for its
            // follow-up step.
            Flowable.fromIterable(stopQueries)
                .flatMapSingle { single -> single }
                .toList().map { listOfLists -> listOfLists.flatten() }
                // Match the loaded stops back to their favourites
                .map(TransitStopFavouriteMapper(ArrayList(transitStopFavourites)))
                .flatMap(FavouriteStopsRefresher(ArrayList(transitStopFavourites), this))
        }

        val placeFavourites = favourites.filter { favourite -> favourite.type == FavouriteType.PLACE }
        val placesSingle = if (placeFavourites.isEmpty()) {
            Single.just(emptyList<FavouriteItemModel.Place>())
        } else {
            val placeIds = placeFavourites.map { it.itemId }
            val placesObservable =
                (placesStore as ZenbeVoPlacesRoomStore).observePlaces(ArrayList(placeIds))
            // Only the first emission of the places query is used. If the query ends without
            // emitting, firstOrError fails and so does the zip.
            placesObservable.firstOrError().map(PlaceFavouriteMapper(ArrayList(placeFavourites)))
        }

        val customLocationFavourites =
            favourites.filter { it.type == FavouriteType.CUSTOM_LOCATION }
        val customLocationSingle = if (customLocationFavourites.isEmpty()) {
            Single.just(emptyList<FavouriteItemModel.CustomLocation>())
        } else {
            val customLocationIds = customLocationFavourites.map { it.itemId }
            val customLocationObservable =
                (customLocationStore as CustomLocationRoomStore).observeCustomLocations(
                    ArrayList(customLocationIds)
                )
            (customLocationObservable.firstOrError() as Single<List<AgencyCustomLocationModel>>).map(CustomLocationFavouriteMapper(ArrayList(customLocationFavourites)))
        }

        // zip emits once all three Singles succeed and fails if any one fails.
        return Single.zip(transitStopsSingle, placesSingle, customLocationSingle, FavouritesZipper)
    }
}
