package app.favourites.mapping

import agency.cache.CustomLocationRepository
import app.customlocation.CustomLocationRoomStore
import app.favourites.mapping.FavouritesRepository
import stores.PlacesStore as PlacesDataSource
import app.rxroom.CallableSingleSource
import app.transit.StopDataSource
import app.store.StoreFactory
import app.transitstops.TransitStopEntityMapper
import app.transitstops.TransitStopQueryCallable
import app.util2.SqlPlaceholders
import app.util3.RoomQueryFactory
import co.zenbevo.android.lib.favourites_api.model.FavouriteModel
import co.zenbevo.android.lib.favourites_api.model.FavouriteType
import co.zenbevo.android.lib.search_api.place.impl.room.ZenbeVoPlacesRoomStore
import co.zenbevo.android.lib.transit_api.impl.room.ZenbeVoTransitStopRoomStore
import co.zenbevo.android.lib.transit_api.model.TransitStopListModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import java.time.Clock

class FavouritesSyncer(
    val favouritesStore: StoreFactory,
    val transitStopStore: StopDataSource,
    val placesStore: PlacesDataSource,
    val customLocationStore: CustomLocationRepository,
    val clock: Clock
) : FavouritesRepository {

    var syncing = false

    fun saveFavourites(favourites: List<FavouriteModel>): Completable {
        val stopsSave = (transitStopStore as ZenbeVoTransitStopRoomStore).replaceStops(TransitStopListModel(favourites.mapNotNull { favourite -> favourite.transitStop }), null)

        val placesSave = (placesStore as ZenbeVoPlacesRoomStore).savePlaces(favourites.mapNotNull { favourite -> favourite.place })
        return Completable.merge(listOf(stopsSave, placesSave))
    }

    fun loadFavourites(favourites: List<FavouriteModel>): Single<List<FavouriteModel>> {
        val transitStopFavourites =
            favourites.filter { favourite -> favourite.type == FavouriteType.TRANSIT_STOP }
        val transitStopsSingle = if (transitStopFavourites.isEmpty()) {
            Single.just(emptyList<FavouriteModel>())
        } else {
            val stopIds = transitStopFavourites.map { it.favouriteId }
            val stopStore = transitStopStore as ZenbeVoTransitStopRoomStore
            // One Room query per group of stop ids
            val stopQueries = kotlin.collections.d_2.w(stopIds).map { ids: List<String> ->
                val dao = stopStore.transitStopDao()
                val builder = StringBuilder()
                builder.append("SELECT * FROM TransitStop WHERE primaryCode in (")
                val size = ids.size
                SqlPlaceholders.append(size, builder)
                val sql = builder.append(")").toString()
                val query = RoomQueryFactory.acquire(size, sql)
                var index = 1
                for (id in ids) {
                    query.bindString(index, id)
                    index++
                }
                Single.create(CallableSingleSource(9, TransitStopQueryCallable(dao, query, 1)))
                    .map(TransitStopEntityMapper(stopStore, 0))
            }
            Flowable.fromIterable(stopQueries)
                .flatMapSingle { single -> single }
                .toList().map { listOfLists -> listOfLists.flatten() }
                // Match the loaded stops back to their favourites
                .map(TransitStopFavouritesMapper(transitStopFavourites))
                .flatMap(TransitStopFavouritesResolver(transitStopFavourites, this))
        }

        val placeFavourites = favourites.filter { favourite -> favourite.type == FavouriteType.PLACE }
        val placesSingle = if (placeFavourites.isEmpty()) {
            Single.just(emptyList<FavouriteModel>())
        } else {
            val placeIds = placeFavourites.map { it.favouriteId }
            val placesObservable =
                (placesStore as ZenbeVoPlacesRoomStore).observePlaces(placeIds)
            placesObservable.firstOrError().map(PlaceFavouritesMapper(placeFavourites))
        }

        val customLocationFavourites =
            favourites.filter { it.type == FavouriteType.CUSTOM_LOCATION }
        val customLocationSingle = if (customLocationFavourites.isEmpty()) {
            Single.just(emptyList<FavouriteModel>())
        } else {
            val customLocationIds = customLocationFavourites.map { it.favouriteId }
            val customLocationObservable =
                (customLocationStore as CustomLocationRoomStore).observeCustomLocations(
                    customLocationIds
                )
            customLocationObservable.firstOrError().map(CustomLocationFavouritesMapper(customLocationFavourites))
        }

        return Single.zip(transitStopsSingle, placesSingle, customLocationSingle, FavouritesZipper)
    }
}
