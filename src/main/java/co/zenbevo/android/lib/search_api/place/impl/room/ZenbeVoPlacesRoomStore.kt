/*
 * Adapts a Room database to the PlacesStore interface, reading places by id as a live stream and
 * writing them as a Completable. Reads build an IN query with one placeholder per id and let
 * RxRoom re-run it whenever the Place table changes, mapping each row list through toPlaceModel.
 * Writes go the other way, turning each PlaceModel and its links into a PlaceRoomModel before the
 * dao's insert adapter stores them. Both directions subscribe and deliver on the io scheduler.
 */
package co.zenbevo.android.lib.search_api.place.impl.room

import co.zenbevo.android.lib.networking.model.LinkModel
import co.zenbevo.android.lib.search_api.impl.model.place.PlaceModel
import co.zenbevo.android.lib.search_api.impl.model.place.room.PlaceLinkModelRoom

import app.place.data.PlaceDao
import app.place.PlaceRoomModel
import app.place.data.PlaceQueryCallable
import app.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.rxjava3.RxRoom
import androidx.room.util.appendPlaceholders
import stores.PlacesStore

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromCallable
import io.reactivex.rxjava3.internal.operators.completable.CompletableObserveOn
import io.reactivex.rxjava3.internal.operators.observable.ObservableObserveOn
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.ArrayList
import java.util.concurrent.Callable

abstract class ZenbeVoPlacesRoomStore : RoomDatabase(), PlacesStore {
    /** Room's change tracking on a newly opened connection, for the schema delegate that opens it. */
    fun initInvalidationTracker(db: androidx.sqlite.db.SupportSQLiteDatabase) = internalInitInvalidationTracker(db)

    /**
     * Supplied by the concrete database subclass; every query and insert here goes through it.
     */
    abstract fun placeDao(): PlaceDao

    companion object {
        /** [toPlaceModel] of [store], in the static form the row mappers call it. */
        fun toPlace(store: ZenbeVoPlacesRoomStore, place: PlaceRoomModel): PlaceModel = store.toPlaceModel(place)
    }

    /**
     * Copies the entity field by field into a PlaceModel and rebuilds each stored link as a
     * LinkModel with the same rel, href and method.
     */
    fun toPlaceModel(place: PlaceRoomModel): PlaceModel {
        val links = (place._links as List<PlaceLinkModelRoom>).map {
            LinkModel(it.rel, it.href, it.method)
        }
        return PlaceModel(place.placeId,
                          place.location,
                          place.name,
                          place.region,
                          place.description,
                          place.type,
                          place.category,
                          place.journeyNodeId,
                          links)
    }

    /** The stored places with the given ids, as the favourites sync looks them up. */
    fun findPlaces(placeIds: List<String>): Observable<List<PlaceModel>> = observePlaces(ArrayList(placeIds))

    /**
     * For ids ["a", "b"], appendPlaceholders writes two comma-separated placeholders, so the SQL
     * becomes an IN list of two and "a" and "b" are bound at indexes 1 and 2.
     */
    fun observePlaces(placeIds: ArrayList<String>): Observable<List<PlaceModel>> {
        val dao = placeDao()
        val builder = StringBuilder()
        builder.append("SELECT * FROM Place where placeId IN (")
        // The placeholder count and the query's argument count both come from this size, so they
        // always match the ids bound below.
        val size = placeIds.size
        appendPlaceholders(builder, size)
        val sql = builder.append(")").toString()
        // Query arguments are bound from index 1, one per place id
        val query = RoomSQLiteQuery.acquire(sql, size)
        var index = 1
        for (placeId in placeIds) {
            query.bindString(index, placeId)
            index++
        }
        val observable: Observable<List<PlaceRoomModel>> =
            RxRoom.createObservable(dao.__db, false, arrayOf("Place"), Callable { PlaceQueryCallable(dao, query, 1).call() as List<PlaceRoomModel> })
        return observable.map { places: List<PlaceRoomModel> -> places.map { toPlaceModel(it) } }
            .subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
    }

    /** Stores [places] ([savePlaces]). */
    fun save(places: List<PlaceModel>): Completable = savePlaces(ArrayList(places))

    /**
     * Nothing is written until the Completable is subscribed, because the insert runs inside the
     * callable.
     */
    fun savePlaces(places: ArrayList<PlaceModel>): Completable {
        val dao = placeDao()
        val entities = places.map {
            PlaceRoomModel(it.placeId,
                           it.location,
                           it.name,
                           it.region,
                           it.description,
                           it.placeType,
                           it.category,
                           it.journeyNodeId,
                           it._links.map {
                               PlaceLinkModelRoom(it.rel, it.href, it.method)
                           })
        }
        // The whole mapped list goes to the insert adapter in one call.
        val completable: Completable = CompletableFromCallable(Callable { dao.insertAdapter.insert(entities) })
        return completable.subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
    }
}
