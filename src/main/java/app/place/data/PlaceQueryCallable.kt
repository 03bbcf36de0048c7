/*
 * Turns the result of a RoomSQLiteQuery into PlaceRoomModel values, either one required row or
 * every row. It runs the query on the dao's database and resolves each column index by name once.
 * For each row it reads the nullable columns behind isNull checks, maps the type text through
 * PlaceDao.parsePlaceType, decodes the _links JSON with PlaceConverters.json, and pairs latitude
 * with longitude as a LocationModel. The cursor is closed in a finally on every path, and the
 * statement is released when this object is finalized.
 */
package app.place.data

import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import app.place.PlaceRoomModel
import co.zenbevo.android.lib.location.LocationModel
import co.zenbevo.android.lib.search_api.impl.model.place.PlaceType
import co.zenbevo.android.lib.search_api.impl.model.place.room.PlaceLinkModelRoom
import java.util.concurrent.Callable
import kotlinx.serialization.builtins.ListSerializer

/**
 * Reads places from the query; kind 0 returns a single place, any other kind returns a list.
 */
class PlaceQueryCallable(
    val dao: PlaceDao,
    val statement: RoomSQLiteQuery,
    val kind: Int,
) : Callable<Any> {

    /**
     * Returns Any so that one class serves both result shapes. PlaceDao.readPlaces passes kind 1
     * and casts the result to a list.
     */
    override fun call(): Any {
        when (kind) {
            0 -> {
                // The statement runs on the dao's database without any transaction opened here.
                val _result = query(dao.__db, statement, false)
                try {
                    // Lookup by name lets the SELECT list columns in any order. If the query omits
                    // one of these ten columns, the call throws before any row is read.
                    val _cursorIndexOfPlaceId = getColumnIndexOrThrow(_result, "placeId")
                    val _cursorIndexOfName = getColumnIndexOrThrow(_result, "name")
                    val _cursorIndexOfRegion = getColumnIndexOrThrow(_result, "region")
                    val _cursorIndexOfDescription = getColumnIndexOrThrow(_result, "description")
                    val _cursorIndexOfType = getColumnIndexOrThrow(_result, "type")
                    val _cursorIndexOfCategory = getColumnIndexOrThrow(_result, "category")
                    val _cursorIndexOfJourneyNodeId = getColumnIndexOrThrow(_result, "journeyNodeId")
                    val _cursorIndexOfLinks = getColumnIndexOrThrow(_result, "_links")
                    val _cursorIndexOfLatitude = getColumnIndexOrThrow(_result, "latitude")
                    val _cursorIndexOfLongitude = getColumnIndexOrThrow(_result, "longitude")
                    // An empty result is an error here rather than a null return, because this
                    // branch must yield a non-null place. Any rows after the first are ignored.
                    if (!_result.moveToFirst()) {
                        throw IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type <co.zenbevo.android.lib.search_api.`impl`.model.place.room.PlaceModelRoom>.")
                    }
                    val _tmpPlaceId: String
                    // placeId, name and journeyNodeId are read with no null check into non-null
                    // Strings, so a NULL in one of them throws at the assignment instead of giving
                    // null.
                    _tmpPlaceId = _result.getString(_cursorIndexOfPlaceId)
                    val _tmpName: String
                    _tmpName = _result.getString(_cursorIndexOfName)
                    val _tmpRegion: String?
                    if (_result.isNull(_cursorIndexOfRegion)) {
                        _tmpRegion = null
                    }
                    else {
                        _tmpRegion = _result.getString(_cursorIndexOfRegion)
                    }
                    val _tmpDescription: String?
                    if (_result.isNull(_cursorIndexOfDescription)) {
                        _tmpDescription = null
                    }
                    else {
                        _tmpDescription = _result.getString(_cursorIndexOfDescription)
                    }
                    val _tmpType: PlaceType?
                    if (_result.isNull(_cursorIndexOfType)) {
                        _tmpType = null
                    }
                    else {
                        val _tmp: String
                        _tmp = _result.getString(_cursorIndexOfType)
                        _tmpType = dao.parsePlaceType(_tmp)
                    }
                    val _tmpCategory: String?
                    if (_result.isNull(_cursorIndexOfCategory)) {
                        _tmpCategory = null
                    }
                    else {
                        _tmpCategory = _result.getString(_cursorIndexOfCategory)
                    }
                    val _tmpJourneyNodeId: String
                    _tmpJourneyNodeId = _result.getString(_cursorIndexOfJourneyNodeId)
                    val _tmpLinks: List<PlaceLinkModelRoom>
                    val _tmp_1: String
                    // _links holds a JSON array as text. It is decoded into PlaceLinkModelRoom
                    // items with the shared Json instance, so "[]" gives an empty list, and
                    // malformed text throws a serialization exception.
                    _tmp_1 = _result.getString(_cursorIndexOfLinks)
                    _tmpLinks = PlaceConverters.json.decodeFromString(ListSerializer(PlaceLinkModelRoom.serializer()), _tmp_1)
                    val _tmpLatitude: Double
                    _tmpLatitude = _result.getDouble(_cursorIndexOfLatitude)
                    val _tmpLongitude: Double
                    _tmpLongitude = _result.getDouble(_cursorIndexOfLongitude)
                    val _tmp_4: LocationModel
                    // The two REAL columns become one value. For example, latitude 51.5 and
                    // longitude -0.12 give LocationModel(51.5, -0.12).
                    _tmp_4 = LocationModel(_tmpLatitude, _tmpLongitude)
                    // The constructor order differs from the column order: the location comes
                    // second, straight after placeId.
                    return PlaceRoomModel(_tmpPlaceId,_tmp_4,_tmpName,_tmpRegion,_tmpDescription,_tmpType,_tmpCategory,_tmpJourneyNodeId,_tmpLinks)
                }
                finally {
                    // Closing in finally frees the cursor even when a missing column, a bad type
                    // or bad JSON throws partway through.
                    _result.close()
                }
            }
            else -> {
                val _result = query(dao.__db, statement, false)
                try {
                    val _cursorIndexOfPlaceId = getColumnIndexOrThrow(_result, "placeId")
                    val _cursorIndexOfName = getColumnIndexOrThrow(_result, "name")
                    val _cursorIndexOfRegion = getColumnIndexOrThrow(_result, "region")
                    val _cursorIndexOfDescription = getColumnIndexOrThrow(_result, "description")
                    val _cursorIndexOfType = getColumnIndexOrThrow(_result, "type")
                    val _cursorIndexOfCategory = getColumnIndexOrThrow(_result, "category")
                    val _cursorIndexOfJourneyNodeId = getColumnIndexOrThrow(_result, "journeyNodeId")
                    val _cursorIndexOfLinks = getColumnIndexOrThrow(_result, "_links")
                    val _cursorIndexOfLatitude = getColumnIndexOrThrow(_result, "latitude")
                    val _cursorIndexOfLongitude = getColumnIndexOrThrow(_result, "longitude")
                    // The list is sized to the row count. An empty result gives an empty list,
                    // unlike the single-row branch, which throws.
                    val _result_1: MutableList<PlaceRoomModel> = ArrayList<PlaceRoomModel>(_result.count)
                    // The cursor starts before the first row, so moveToNext visits each row
                    // exactly once.
                    while(_result.moveToNext()) {
                        val _item: PlaceRoomModel
                        val _tmpPlaceId: String
                        _tmpPlaceId = _result.getString(_cursorIndexOfPlaceId)
                        val _tmpName: String
                        _tmpName = _result.getString(_cursorIndexOfName)
                        val _tmpRegion: String?
                        if (_result.isNull(_cursorIndexOfRegion)) {
                            _tmpRegion = null
                        }
                        else {
                            _tmpRegion = _result.getString(_cursorIndexOfRegion)
                        }
                        val _tmpDescription: String?
                        if (_result.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription = null
                        }
                        else {
                            _tmpDescription = _result.getString(_cursorIndexOfDescription)
                        }
                        val _tmpType: PlaceType?
                        if (_result.isNull(_cursorIndexOfType)) {
                            _tmpType = null
                        }
                        else {
                            val _tmp: String
                            _tmp = _result.getString(_cursorIndexOfType)
                            _tmpType = dao.parsePlaceType(_tmp)
                        }
                        val _tmpCategory: String?
                        if (_result.isNull(_cursorIndexOfCategory)) {
                            _tmpCategory = null
                        }
                        else {
                            _tmpCategory = _result.getString(_cursorIndexOfCategory)
                        }
                        val _tmpJourneyNodeId: String
                        _tmpJourneyNodeId = _result.getString(_cursorIndexOfJourneyNodeId)
                        val _tmpLinks: List<PlaceLinkModelRoom>
                        val _tmp_1: String
                        _tmp_1 = _result.getString(_cursorIndexOfLinks)
                        _tmpLinks = PlaceConverters.json.decodeFromString(ListSerializer(PlaceLinkModelRoom.serializer()), _tmp_1)
                        val _tmpLatitude: Double
                        _tmpLatitude = _result.getDouble(_cursorIndexOfLatitude)
                        val _tmpLongitude: Double
                        _tmpLongitude = _result.getDouble(_cursorIndexOfLongitude)
                        val _tmp_4: LocationModel
                        _tmp_4 = LocationModel(_tmpLatitude, _tmpLongitude)
                        // The mapping here repeats the single-row branch, so a change to a column
                        // must be made in both branches.
                        _item = PlaceRoomModel(_tmpPlaceId,_tmp_4,_tmpName,_tmpRegion,_tmpDescription,_tmpType,_tmpCategory,_tmpJourneyNodeId,_tmpLinks)
                        _result_1.add(_item)
                    }
                    return _result_1
                }
                finally {
                    _result.close()
                }
            }
        }
    }

    /**
     * Hands the statement back to RoomSQLiteQuery's shared pool once this callable is
     * garbage-collected. After that the pooled object can serve another query, so a query passed
     * here should not be reused once the callable is unreachable.
     */
    fun finalize() {
        statement.release()
    }
}
