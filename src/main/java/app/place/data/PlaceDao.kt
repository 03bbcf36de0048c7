/*
 * Stores and reads places in a RoomDatabase. Writes go through an upsert adapter inside one
 * transaction. Reads go through PlaceQueryCallable, which shares this object's __db and calls back
 * into parsePlaceType for each row's type text. The adapters are built once, when the object is
 * constructed, and stay bound to the database passed in.
 */
package app.place.data

import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.place.PlaceRoomModel
import app.dispatch.DeleteAdapter
import app.dispatch.HelperAdapter
import co.zenbevo.android.lib.search_api.impl.model.place.PlaceType
import favourites.room.FavouriteEntityUpsertAdapter

/**
 * __db is public because PlaceQueryCallable runs its queries directly on it rather than through a
 * method here.
 */
class PlaceDao(val __db: RoomDatabase) {
    val insertAdapter: FavouriteEntityUpsertAdapter = FavouriteEntityUpsertAdapter(__db, this, 1)

    init {
        // Constructed but not kept
        DeleteAdapter(__db, 1)
    }

    val helperAdapter: HelperAdapter = HelperAdapter(__db, 21)

    /** Empties the Place table (run as `placeDao.clearStatement()`). */
    val clearStatement: HelperAdapter get() = helperAdapter

    /** The database, as the places store reads it. */
    val database: RoomDatabase get() = __db

    /** The places the query selects (all columns of Place). */
    @Suppress("UNCHECKED_CAST")
    fun readPlaces(query: RoomSQLiteQuery): List<PlaceRoomModel> =
        PlaceQueryCallable(this, query, 1).call() as List<PlaceRoomModel>

    /** Inserts or replaces the places in one transaction. */
    fun insertPlaces(places: List<PlaceRoomModel>) {
        // This blocking begin and end pair must not run inside a suspending Room transaction, so
        // the call fails fast there instead.
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            // If the insert throws, setTransactionSuccessful is skipped and the endTransaction in
            // finally rolls back every row in the list, so a list is never half written.
            insertAdapter.insert(places)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

        /**
         * Maps stored type text back to PlaceType by exact, case-sensitive match, for example
         * "TransitStopBus" gives PlaceType.TransitStopBus. Text such as "transitstopbus" or "Bus"
         * throws IllegalArgumentException, which aborts the whole read that asked for it. Callers
         * check for a NULL column before calling, so value is never null here.
         */
        fun parsePlaceType(value: String): PlaceType {
    					when  {
    						("LatLng") == (value) -> {
    							return PlaceType.LatLng
    						}
    						("TransitStopAir") == (value) -> {
    							return PlaceType.TransitStopAir
    						}
    						("TransitStopBus") == (value) -> {
    							return PlaceType.TransitStopBus
    						}
    						("CycleHireDock") == (value) -> {
    							return PlaceType.CycleHireDock
    						}
    						("CarParkingSpace") == (value) -> {
    							return PlaceType.CarParkingSpace
    						}
    						("TransitStopSubway") == (value) -> {
    							return PlaceType.TransitStopSubway
    						}
    						("TransitStop") == (value) -> {
    							return PlaceType.TransitStop
    						}
    						("TransitStopFunicular") == (value) -> {
    							return PlaceType.TransitStopFunicular
    						}
    						("POI") == (value) -> {
    							return PlaceType.POI
    						}
    						("Road") == (value) -> {
    							return PlaceType.Road
    						}
    						("Place") == (value) -> {
    							return PlaceType.Place
    						}
    						("TransitStopFerry") == (value) -> {
    							return PlaceType.TransitStopFerry
    						}
    						("Postcode") == (value) -> {
    							return PlaceType.Postcode
    						}
    						("TransitStopCableCar") == (value) -> {
    							return PlaceType.TransitStopCableCar
    						}
    						("TransitStopGondola") == (value) -> {
    							return PlaceType.TransitStopGondola
    						}
    						("TransitStopRail") == (value) -> {
    							return PlaceType.TransitStopRail
    						}
    						("TransitStopTram") == (value) -> {
    							return PlaceType.TransitStopTram
    						}
    						("Locality") == (value) -> {
    							return PlaceType.Locality
    						}
    						else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + value)
    					}
    				}

    companion object
}
