/*
 * Turns the rows of a stop query into TransitStopModelRoomView objects. Each view pairs a
 * TransitStopModelRoom with a list of strings taken from a map keyed by primaryCode. Every branch
 * of call opens a transaction and runs sqlQuery. It then reads the cursor once to collect the
 * distinct primaryCode values into a map of empty lists, hands that map to
 * dao.fetchStopRouteJoins, and reads the cursor again to build the views, attaching to each stop
 * the list from the map. The branches differ only in how many rows they return and what they do
 * when there are none. finalize releases sqlQuery, so call has to run before that.
 */
package app.settings

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import agency.cache.RoomJsonConverter
import android.database.Cursor
import co.zenbevo.android.lib.location.LocationModel
import co.zenbevo.android.lib.transit_api.impl.room.ZenbeVoTransitStopRoomDao
import co.zenbevo.android.lib.transit_api.model.TransitGroupingSchemeModel
import co.zenbevo.android.lib.transit_api.model.TransitStopType
import co.zenbevo.android.lib.transit_api.model.room.TransitIconModelRoom
import androidx.collection.ArrayMap
import co.zenbevo.android.lib.transit_api.model.room.TransitStopCustomLinkModelRoom
import transit.room.TransitStopHeaderModelRoom
import transit.room.TransitStopModelRoom
import transit.room.TransitStopModelRoomView
import java.util.ArrayList
import java.util.concurrent.Callable

/**
 * Runs a stop query inside a transaction. [caseIndex] 0 returns the first row or null,
 * 1 to 3 return every row as a list, and any other value requires exactly one row.
 */
class StopQueryCallable(
    val dao: ZenbeVoTransitStopRoomDao,
    val sqlQuery: RoomSQLiteQuery,
    val caseIndex: Int
) : Callable<Any?> {

    /**
     * The return type is Any? because the result's shape depends on caseIndex. Case 0 gives a
     * TransitStopModelRoomView or null. Cases 1, 2 and 3 give an ArrayList of views, which is
     * empty rather than null when no rows match. Every other value gives a non-null view or throws
     * IllegalStateException. Callers must cast to the type that matches the caseIndex they passed
     * in. All five branches use the same column mapping, so a change to one must be made in each.
     */
    override fun call(): Any? {
        // caseIndex is a constructor value and never changes, so every call on one instance takes
        // the same branch.
        when (caseIndex) {
            0 -> {
                // The database and the converter are read from dao at the start of each call and
                // are not cached in the callable.
                val _conn: RoomDatabase = dao.database
                val _converter: RoomJsonConverter = dao.sharedBuffer
                // One transaction covers both the stop query and the fetchStopRouteJoins call, so
                // both reads see the same database state. It is marked successful only after the
                // mapping below finishes.
                _conn.beginTransaction()
                val _cursor: Cursor = try {
                    // If opening the cursor throws, the outer try/finally has not been entered
                    // yet. This catch therefore ends the transaction itself before rethrowing;
                    // without it, the transaction begun above would stay open.
                    query(_conn, sqlQuery, true, null)
                } catch (e: Throwable) {
                    _conn.endTransaction()
                    throw e
                }
                try {
                    // Each getColumnIndexOrThrow throws if the query's result has no column of
                    // that name. A query lacking any of these fifteen columns fails here, before
                    // any row is read, and the finally block still closes the cursor and ends the
                    // transaction.
                    val _cursorIndexOfPrimaryCode = getColumnIndexOrThrow(_cursor, "primaryCode")
                    val _cursorIndexOfType = getColumnIndexOrThrow(_cursor, "type")
                    val _cursorIndexOfName = getColumnIndexOrThrow(_cursor, "name")
                    val _cursorIndexOfBearing = getColumnIndexOrThrow(_cursor, "bearing")
                    val _cursorIndexOfStopIndicator = getColumnIndexOrThrow(_cursor, "stopIndicator")
                    val _cursorIndexOfAllowFutureSchedules = getColumnIndexOrThrow(_cursor, "allowFutureSchedules")
                    val _cursorIndexOfIcon = getColumnIndexOrThrow(_cursor, "icon")
                    val _cursorIndexOfActive = getColumnIndexOrThrow(_cursor, "active")
                    val _cursorIndexOfJourneyNodeId = getColumnIndexOrThrow(_cursor, "journeyNodeId")
                    val _cursorIndexOfIsHighDensity = getColumnIndexOrThrow(_cursor, "isHighDensity")
                    val _cursorIndexOfDescription = getColumnIndexOrThrow(_cursor, "description")
                    val _cursorIndexOfGroupingScheme = getColumnIndexOrThrow(_cursor, "groupingScheme")
                    val _cursorIndexOfCustomLinks = getColumnIndexOrThrow(_cursor, "customLinks")
                    val _cursorIndexOfLatitude = getColumnIndexOrThrow(_cursor, "latitude")
                    val _cursorIndexOfLongitude = getColumnIndexOrThrow(_cursor, "longitude")
                    // Maps each distinct primaryCode to a list of its own. The lists later
                    // attached to the views are these same list objects, so whatever
                    // fetchStopRouteJoins puts into them is what the views carry.
                    val _collectionParentStopRoutes = ArrayMap<String, java.util.ArrayList<String>>(0)
                    // First pass: it reads only primaryCode, to learn every key the map needs
                    // before the related rows are fetched.
                    while (_cursor.moveToNext()) {
                        val _tmpKey: String = _cursor.getString(_cursorIndexOfPrimaryCode)
                        // The containsKey check keeps one list per code. For rows with codes A, B,
                        // A, the map ends with two keys.
                        if (!_collectionParentStopRoutes.containsKey(_tmpKey)) {
                            _collectionParentStopRoutes.put(_tmpKey, java.util.ArrayList())
                        }
                    }
                    // The first pass left the cursor past the last row. Moving to position -1 puts
                    // it back before the first row, so the mapping that follows starts at row one.
                    _cursor.moveToPosition(-1)
                    // Runs after every key is in the map and before any view is built. When the
                    // query matched no rows, the map handed over is empty.
                    dao.fetchStopRouteJoins(_collectionParentStopRoutes)
                    // Stays null when the cursor has no rows. When there are several rows, only
                    // the first is mapped and the rest are skipped.
                    var _result: TransitStopModelRoomView?
                    if (_cursor.moveToFirst()) {
                        val _tmpPrimaryCode: String
                        _tmpPrimaryCode = _cursor.getString(_cursorIndexOfPrimaryCode)
                        val _tmpTransitStopType: TransitStopType
                        val _tmp: String
                        _tmp = _cursor.getString(_cursorIndexOfType)
                        // The type column is read as text with no null check, and the DAO's static
                        // toStopType turns it into a TransitStopType.
                        _tmpTransitStopType = ZenbeVoTransitStopRoomDao.toStopType(_tmp)
                        val _tmpName: String
                        _tmpName = _cursor.getString(_cursorIndexOfName)
                        // getInt cannot return null, so isNull is checked first; without the
                        // check, a NULL bearing would come back as a number instead of null.
                        val _tmpBearing: Int?
                        if (_cursor.isNull(_cursorIndexOfBearing)) {
                            _tmpBearing = null
                        } else {
                            _tmpBearing = _cursor.getInt(_cursorIndexOfBearing)
                        }
                        // Handled like bearing: a NULL cell becomes null rather than being read
                        // with getString.
                        val _tmpStopIndicator: String?
                        if (_cursor.isNull(_cursorIndexOfStopIndicator)) {
                            _tmpStopIndicator = null
                        } else {
                            _tmpStopIndicator = _cursor.getString(_cursorIndexOfStopIndicator)
                        }
                        val _tmpAllowFutureSchedules: Boolean
                        val _tmp_1: Int
                        _tmp_1 = _cursor.getInt(_cursorIndexOfAllowFutureSchedules)
                        // Stored as an integer: 0 gives false and any other value, such as 1 or 2,
                        // gives true.
                        _tmpAllowFutureSchedules = _tmp_1 != 0
                        // The raw icon text is passed unchanged to decodeIcon on the converter,
                        // with null standing for a NULL cell, so what a null becomes is decided by
                        // that method.
                        var _tmpIcon: TransitIconModelRoom?
                        val _tmp_2: String?
                        if (_cursor.isNull(_cursorIndexOfIcon)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfIcon)
                        }
                        _tmpIcon = _converter.decodeIcon(_tmp_2)
                        val _tmpActive: Boolean
                        val _tmp_3: Int
                        _tmp_3 = _cursor.getInt(_cursorIndexOfActive)
                        // Uses the same rule as allowFutureSchedules: only 0 is false.
                        _tmpActive = _tmp_3 != 0
                        val _tmpJourneyNodeId: String
                        // Read with getString and no null check, like name and primaryCode.
                        _tmpJourneyNodeId = _cursor.getString(_cursorIndexOfJourneyNodeId)
                        val _tmpIsHighDensity: Boolean
                        val _tmp_4: Int
                        _tmp_4 = _cursor.getInt(_cursorIndexOfIsHighDensity)
                        // Uses the same 0-or-not rule; for example, a stored 1 gives true.
                        _tmpIsHighDensity = _tmp_4 != 0
                        // A header is built when at least one of description, groupingScheme or
                        // customLinks is non-NULL. With all three NULL, the stop gets a null
                        // header. A row with only customLinks set still gets a header, with a null
                        // description.
                        val _tmpHeader: TransitStopHeaderModelRoom?
                        if ((!_cursor.isNull(_cursorIndexOfDescription)) || (!_cursor.isNull(_cursorIndexOfGroupingScheme)) || (!_cursor.isNull(_cursorIndexOfCustomLinks))) {
                            val _tmpDescription: String?
                            if (_cursor.isNull(_cursorIndexOfDescription)) {
                                _tmpDescription = null
                            } else {
                                _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
                            }
                            val _tmpGroupingScheme: TransitGroupingSchemeModel
                            val _tmp_5: String
                            _tmp_5 = _cursor.getString(_cursorIndexOfGroupingScheme)
                            // Unlike description and customLinks, groupingScheme is read with
                            // getString without an isNull check and then converted by the DAO's
                            // static toGroupingScheme.
                            _tmpGroupingScheme = ZenbeVoTransitStopRoomDao.toGroupingScheme(_tmp_5)
                            var _tmpCustomLinks: List<TransitStopCustomLinkModelRoom>?
                            val _tmp_6: String?
                            if (_cursor.isNull(_cursorIndexOfCustomLinks)) {
                                _tmp_6 = null
                            } else {
                                _tmp_6 = _cursor.getString(_cursorIndexOfCustomLinks)
                            }
                            // A NULL customLinks cell gives a null list without calling the
                            // converter. Otherwise the decoded value is cast to a list of
                            // TransitStopCustomLinkModelRoom, and that cast checks only that the
                            // value is a List, not its elements.
                            if (_tmp_6 != null) {
                                _tmpCustomLinks = _converter.decodeStopCustomLinks(_tmp_6) as List<TransitStopCustomLinkModelRoom>
                            } else {
                                _tmpCustomLinks = null
                            }
                            _tmpHeader = TransitStopHeaderModelRoom(_tmpDescription, _tmpGroupingScheme, _tmpCustomLinks)
                        } else {
                            _tmpHeader = null
                        }
                        val _tmpLatitude: Double
                        // Latitude and longitude are read as doubles with no null check and
                        // combined into one LocationModel.
                        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude)
                        val _tmpLongitude: Double
                        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude)
                        val _tmpLocation: LocationModel
                        _tmpLocation = LocationModel(_tmpLatitude, _tmpLongitude)
                        val _tmpInner: TransitStopModelRoom
                        // The constructor takes the values in a different order from the column
                        // reads, with header and location in second and third place. Any change to
                        // TransitStopModelRoom's parameters must be matched here and in the four
                        // other branches.
                        _tmpInner = TransitStopModelRoom(_tmpPrimaryCode, _tmpHeader, _tmpLocation, _tmpTransitStopType, _tmpName, _tmpBearing, _tmpStopIndicator, _tmpAllowFutureSchedules, _tmpIcon, _tmpActive, _tmpJourneyNodeId, _tmpIsHighDensity)
                        val _tmpKey_1: String
                        // Reads primaryCode a second time to look up the list; it is the same
                        // value as _tmpPrimaryCode.
                        _tmpKey_1 = _cursor.getString(_cursorIndexOfPrimaryCode)
                        val _tmpRoutesCollection: java.util.ArrayList<String>
                        // getValue throws NoSuchElementException when a key is missing. The first
                        // pass added every code this cursor holds, so the row's code is present.
                        _tmpRoutesCollection = _collectionParentStopRoutes.getValue(_tmpKey_1) as java.util.ArrayList<String>
                        _result = TransitStopModelRoomView(_tmpInner, _tmpRoutesCollection)
                    } else {
                        _result = null
                    }
                    // Marked successful only once the row is fully mapped. If any step above
                    // throws, endTransaction runs in the finally block without this mark.
                    _conn.setTransactionSuccessful()
                    // The finally block runs before the caller gets the value, so the cursor is
                    // already closed and the transaction already ended.
                    return _result
                } finally {
                    // The cursor is closed first. The nested finally makes sure endTransaction
                    // still runs even if close throws.
                    try {
                        _cursor.close()
                    } finally {
                        _conn.endTransaction()
                    }
                }
            }
            // Returns every row as a list, in cursor order. Cases 2 and 3 below are line-for-line
            // copies of this branch.
            1 -> {
                val _conn_1: RoomDatabase = dao.database
                val _converter_1: RoomJsonConverter = dao.sharedBuffer
                // Opens the transaction before the cursor, and the catch below closes it again if
                // opening the cursor fails.
                _conn_1.beginTransaction()
                val _cursor_1: Cursor = try {
                    // A failure here ends the transaction in the catch below, since the outer try
                    // has not started.
                    query(_conn_1, sqlQuery, true, null)
                } catch (e: Throwable) {
                    _conn_1.endTransaction()
                    throw e
                }
                try {
                    // The column indexes are looked up once, before both passes, and reused for
                    // every row. A missing column throws before either pass starts.
                    val _cursorIndexOfPrimaryCode_1 = getColumnIndexOrThrow(_cursor_1, "primaryCode")
                    val _cursorIndexOfType_1 = getColumnIndexOrThrow(_cursor_1, "type")
                    val _cursorIndexOfName_1 = getColumnIndexOrThrow(_cursor_1, "name")
                    val _cursorIndexOfBearing_1 = getColumnIndexOrThrow(_cursor_1, "bearing")
                    val _cursorIndexOfStopIndicator_1 = getColumnIndexOrThrow(_cursor_1, "stopIndicator")
                    val _cursorIndexOfAllowFutureSchedules_1 = getColumnIndexOrThrow(_cursor_1, "allowFutureSchedules")
                    val _cursorIndexOfIcon_1 = getColumnIndexOrThrow(_cursor_1, "icon")
                    val _cursorIndexOfActive_1 = getColumnIndexOrThrow(_cursor_1, "active")
                    val _cursorIndexOfJourneyNodeId_1 = getColumnIndexOrThrow(_cursor_1, "journeyNodeId")
                    val _cursorIndexOfIsHighDensity_1 = getColumnIndexOrThrow(_cursor_1, "isHighDensity")
                    val _cursorIndexOfDescription_1 = getColumnIndexOrThrow(_cursor_1, "description")
                    val _cursorIndexOfGroupingScheme_1 = getColumnIndexOrThrow(_cursor_1, "groupingScheme")
                    val _cursorIndexOfCustomLinks_1 = getColumnIndexOrThrow(_cursor_1, "customLinks")
                    val _cursorIndexOfLatitude_1 = getColumnIndexOrThrow(_cursor_1, "latitude")
                    val _cursorIndexOfLongitude_1 = getColumnIndexOrThrow(_cursor_1, "longitude")
                    // Starts with capacity 0 and grows as new codes appear in the first pass.
                    val _collectionParentStopRoutes_1 = ArrayMap<String, java.util.ArrayList<String>>(0)
                    // First pass, over all rows, to collect the keys for fetchStopRouteJoins.
                    while (_cursor_1.moveToNext()) {
                        val _tmpKey_2: String = _cursor_1.getString(_cursorIndexOfPrimaryCode_1)
                        if (!_collectionParentStopRoutes_1.containsKey(_tmpKey_2)) {
                            _collectionParentStopRoutes_1.put(_tmpKey_2, java.util.ArrayList())
                        }
                    }
                    // Needed here because the second pass uses moveToNext, which would otherwise
                    // find no further rows after the first pass.
                    _cursor_1.moveToPosition(-1)
                    // Called once for the whole result, not once per row, with every distinct code
                    // already in the map.
                    dao.fetchStopRouteJoins(_collectionParentStopRoutes_1)
                    // Sized to the cursor's row count. With no rows, the loop below never runs and
                    // an empty list is returned, not null.
                    val _result_1 = java.util.ArrayList<TransitStopModelRoomView>(_cursor_1.count)
                    // Second pass: one view per row, duplicates included. Two rows with the same
                    // primaryCode give two views that share one list object.
                    while (_cursor_1.moveToNext()) {
                        val _item: TransitStopModelRoomView
                        val _tmpPrimaryCode_1: String
                        _tmpPrimaryCode_1 = _cursor_1.getString(_cursorIndexOfPrimaryCode_1)
                        val _tmpTransitStopType_1: TransitStopType
                        val _tmp_7: String
                        _tmp_7 = _cursor_1.getString(_cursorIndexOfType_1)
                        // The stop type comes from the DAO's static toStopType, applied to the raw
                        // text of the type column.
                        _tmpTransitStopType_1 = ZenbeVoTransitStopRoomDao.toStopType(_tmp_7)
                        val _tmpName_1: String
                        _tmpName_1 = _cursor_1.getString(_cursorIndexOfName_1)
                        // A NULL bearing becomes null; any stored integer is kept as it is.
                        val _tmpBearing_1: Int?
                        if (_cursor_1.isNull(_cursorIndexOfBearing_1)) {
                            _tmpBearing_1 = null
                        } else {
                            _tmpBearing_1 = _cursor_1.getInt(_cursorIndexOfBearing_1)
                        }
                        val _tmpStopIndicator_1: String?
                        if (_cursor_1.isNull(_cursorIndexOfStopIndicator_1)) {
                            _tmpStopIndicator_1 = null
                        } else {
                            _tmpStopIndicator_1 = _cursor_1.getString(_cursorIndexOfStopIndicator_1)
                        }
                        val _tmpAllowFutureSchedules_1: Boolean
                        val _tmp_8: Int
                        _tmp_8 = _cursor_1.getInt(_cursorIndexOfAllowFutureSchedules_1)
                        // 0 gives false; any non-zero integer gives true.
                        _tmpAllowFutureSchedules_1 = _tmp_8 != 0
                        var _tmpIcon_1: TransitIconModelRoom?
                        val _tmp_9: String?
                        if (_cursor_1.isNull(_cursorIndexOfIcon_1)) {
                            _tmp_9 = null
                        } else {
                            _tmp_9 = _cursor_1.getString(_cursorIndexOfIcon_1)
                        }
                        // decodeIcon receives either the cell's text or null, and its result is
                        // stored as is.
                        _tmpIcon_1 = _converter_1.decodeIcon(_tmp_9)
                        val _tmpActive_1: Boolean
                        val _tmp_10: Int
                        _tmp_10 = _cursor_1.getInt(_cursorIndexOfActive_1)
                        _tmpActive_1 = _tmp_10 != 0
                        val _tmpJourneyNodeId_1: String
                        _tmpJourneyNodeId_1 = _cursor_1.getString(_cursorIndexOfJourneyNodeId_1)
                        val _tmpIsHighDensity_1: Boolean
                        val _tmp_11: Int
                        _tmp_11 = _cursor_1.getInt(_cursorIndexOfIsHighDensity_1)
                        _tmpIsHighDensity_1 = _tmp_11 != 0
                        // Same rule as case 0: the header is null only when description,
                        // groupingScheme and customLinks are all NULL.
                        val _tmpHeader_1: TransitStopHeaderModelRoom?
                        if ((!_cursor_1.isNull(_cursorIndexOfDescription_1)) || (!_cursor_1.isNull(_cursorIndexOfGroupingScheme_1)) || (!_cursor_1.isNull(_cursorIndexOfCustomLinks_1))) {
                            val _tmpDescription_1: String?
                            if (_cursor_1.isNull(_cursorIndexOfDescription_1)) {
                                _tmpDescription_1 = null
                            } else {
                                _tmpDescription_1 = _cursor_1.getString(_cursorIndexOfDescription_1)
                            }
                            val _tmpGroupingScheme_1: TransitGroupingSchemeModel
                            val _tmp_12: String
                            _tmp_12 = _cursor_1.getString(_cursorIndexOfGroupingScheme_1)
                            _tmpGroupingScheme_1 = ZenbeVoTransitStopRoomDao.toGroupingScheme(_tmp_12)
                            var _tmpCustomLinks_1: List<TransitStopCustomLinkModelRoom>?
                            val _tmp_13: String?
                            if (_cursor_1.isNull(_cursorIndexOfCustomLinks_1)) {
                                _tmp_13 = null
                            } else {
                                _tmp_13 = _cursor_1.getString(_cursorIndexOfCustomLinks_1)
                            }
                            // Only a non-null customLinks text reaches decodeStopCustomLinks;
                            // otherwise the list is null.
                            if (_tmp_13 != null) {
                                _tmpCustomLinks_1 = _converter_1.decodeStopCustomLinks(_tmp_13) as List<TransitStopCustomLinkModelRoom>
                            } else {
                                _tmpCustomLinks_1 = null
                            }
                            _tmpHeader_1 = TransitStopHeaderModelRoom(_tmpDescription_1, _tmpGroupingScheme_1, _tmpCustomLinks_1)
                        } else {
                            _tmpHeader_1 = null
                        }
                        val _tmpLatitude_1: Double
                        _tmpLatitude_1 = _cursor_1.getDouble(_cursorIndexOfLatitude_1)
                        val _tmpLongitude_1: Double
                        _tmpLongitude_1 = _cursor_1.getDouble(_cursorIndexOfLongitude_1)
                        val _tmpLocation_1: LocationModel
                        _tmpLocation_1 = LocationModel(_tmpLatitude_1, _tmpLongitude_1)
                        val _tmpInner_1: TransitStopModelRoom
                        // Arguments follow the constructor's order, not the order in which the
                        // columns were read.
                        _tmpInner_1 = TransitStopModelRoom(_tmpPrimaryCode_1, _tmpHeader_1, _tmpLocation_1, _tmpTransitStopType_1, _tmpName_1, _tmpBearing_1, _tmpStopIndicator_1, _tmpAllowFutureSchedules_1, _tmpIcon_1, _tmpActive_1, _tmpJourneyNodeId_1, _tmpIsHighDensity_1)
                        val _tmpKey_3: String
                        _tmpKey_3 = _cursor_1.getString(_cursorIndexOfPrimaryCode_1)
                        val _tmpRoutesCollection_1: java.util.ArrayList<String>
                        // Every code read in this pass was put into the map in the first pass, so
                        // getValue finds a list for each row.
                        _tmpRoutesCollection_1 = _collectionParentStopRoutes_1.getValue(_tmpKey_3) as java.util.ArrayList<String>
                        _item = TransitStopModelRoomView(_tmpInner_1, _tmpRoutesCollection_1)
                        // Views are added in cursor order, so the list follows whatever ordering
                        // sqlQuery itself produces.
                        _result_1.add(_item)
                    }
                    // Only a run that mapped every row without throwing reaches this mark.
                    _conn_1.setTransactionSuccessful()
                    return _result_1
                } finally {
                    // The cursor is closed before the transaction ends, and the inner finally
                    // still ends the transaction if close throws.
                    try {
                        _cursor_1.close()
                    } finally {
                        _conn_1.endTransaction()
                    }
                }
            }
            // Behaves exactly like case 1 and returns an ArrayList of views, empty when no rows
            // match.
            2 -> {
                val _conn_2: RoomDatabase = dao.database
                val _converter_2: RoomJsonConverter = dao.sharedBuffer
                // Begins the transaction that the finally below, or the catch for a failed query,
                // always ends.
                _conn_2.beginTransaction()
                val _cursor_2: Cursor = try {
                    // If this call throws, the catch ends the transaction and rethrows, so no
                    // transaction is left open.
                    query(_conn_2, sqlQuery, true, null)
                } catch (e: Throwable) {
                    _conn_2.endTransaction()
                    throw e
                }
                try {
                    // Throws before any row is read if the result lacks a column, for example if
                    // sqlQuery does not select longitude.
                    val _cursorIndexOfPrimaryCode_2 = getColumnIndexOrThrow(_cursor_2, "primaryCode")
                    val _cursorIndexOfType_2 = getColumnIndexOrThrow(_cursor_2, "type")
                    val _cursorIndexOfName_2 = getColumnIndexOrThrow(_cursor_2, "name")
                    val _cursorIndexOfBearing_2 = getColumnIndexOrThrow(_cursor_2, "bearing")
                    val _cursorIndexOfStopIndicator_2 = getColumnIndexOrThrow(_cursor_2, "stopIndicator")
                    val _cursorIndexOfAllowFutureSchedules_2 = getColumnIndexOrThrow(_cursor_2, "allowFutureSchedules")
                    val _cursorIndexOfIcon_2 = getColumnIndexOrThrow(_cursor_2, "icon")
                    val _cursorIndexOfActive_2 = getColumnIndexOrThrow(_cursor_2, "active")
                    val _cursorIndexOfJourneyNodeId_2 = getColumnIndexOrThrow(_cursor_2, "journeyNodeId")
                    val _cursorIndexOfIsHighDensity_2 = getColumnIndexOrThrow(_cursor_2, "isHighDensity")
                    val _cursorIndexOfDescription_2 = getColumnIndexOrThrow(_cursor_2, "description")
                    val _cursorIndexOfGroupingScheme_2 = getColumnIndexOrThrow(_cursor_2, "groupingScheme")
                    val _cursorIndexOfCustomLinks_2 = getColumnIndexOrThrow(_cursor_2, "customLinks")
                    val _cursorIndexOfLatitude_2 = getColumnIndexOrThrow(_cursor_2, "latitude")
                    val _cursorIndexOfLongitude_2 = getColumnIndexOrThrow(_cursor_2, "longitude")
                    // Holds one empty list per distinct stop code until fetchStopRouteJoins is
                    // called.
                    val _collectionParentStopRoutes_2 = ArrayMap<String, java.util.ArrayList<String>>(0)
                    while (_cursor_2.moveToNext()) {
                        val _tmpKey_4: String = _cursor_2.getString(_cursorIndexOfPrimaryCode_2)
                        // Without this check, a second row with the same code would replace the
                        // first row's list, and the two views would no longer share one list.
                        if (!_collectionParentStopRoutes_2.containsKey(_tmpKey_4)) {
                            _collectionParentStopRoutes_2.put(_tmpKey_4, java.util.ArrayList())
                        }
                    }
                    // Rewinds so the building loop below starts from the first row.
                    _cursor_2.moveToPosition(-1)
                    // Called after the map holds all keys and before any view exists, so each view
                    // later takes its list from the map after this call.
                    dao.fetchStopRouteJoins(_collectionParentStopRoutes_2)
                    // Capacity matches the row count, so the list does not grow while the rows are
                    // added.
                    val _result_2 = java.util.ArrayList<TransitStopModelRoomView>(_cursor_2.count)
                    // Each row yields exactly one view.
                    while (_cursor_2.moveToNext()) {
                        val _item_1: TransitStopModelRoomView
                        val _tmpPrimaryCode_2: String
                        _tmpPrimaryCode_2 = _cursor_2.getString(_cursorIndexOfPrimaryCode_2)
                        val _tmpTransitStopType_2: TransitStopType
                        val _tmp_14: String
                        _tmp_14 = _cursor_2.getString(_cursorIndexOfType_2)
                        // toStopType is given the raw text, and its result is stored as the stop's
                        // type.
                        _tmpTransitStopType_2 = ZenbeVoTransitStopRoomDao.toStopType(_tmp_14)
                        val _tmpName_2: String
                        _tmpName_2 = _cursor_2.getString(_cursorIndexOfName_2)
                        // Uses the nullable pattern: isNull first, then getInt only for a stored
                        // value.
                        val _tmpBearing_2: Int?
                        if (_cursor_2.isNull(_cursorIndexOfBearing_2)) {
                            _tmpBearing_2 = null
                        } else {
                            _tmpBearing_2 = _cursor_2.getInt(_cursorIndexOfBearing_2)
                        }
                        val _tmpStopIndicator_2: String?
                        if (_cursor_2.isNull(_cursorIndexOfStopIndicator_2)) {
                            _tmpStopIndicator_2 = null
                        } else {
                            _tmpStopIndicator_2 = _cursor_2.getString(_cursorIndexOfStopIndicator_2)
                        }
                        val _tmpAllowFutureSchedules_2: Boolean
                        val _tmp_15: Int
                        _tmp_15 = _cursor_2.getInt(_cursorIndexOfAllowFutureSchedules_2)
                        // For example, a stored 0 gives false and a stored 1 gives true.
                        _tmpAllowFutureSchedules_2 = _tmp_15 != 0
                        var _tmpIcon_2: TransitIconModelRoom?
                        val _tmp_16: String?
                        if (_cursor_2.isNull(_cursorIndexOfIcon_2)) {
                            _tmp_16 = null
                        } else {
                            _tmp_16 = _cursor_2.getString(_cursorIndexOfIcon_2)
                        }
                        // The icon result comes wholly from decodeIcon, including the case where
                        // the cell is NULL.
                        _tmpIcon_2 = _converter_2.decodeIcon(_tmp_16)
                        val _tmpActive_2: Boolean
                        val _tmp_17: Int
                        _tmp_17 = _cursor_2.getInt(_cursorIndexOfActive_2)
                        _tmpActive_2 = _tmp_17 != 0
                        val _tmpJourneyNodeId_2: String
                        _tmpJourneyNodeId_2 = _cursor_2.getString(_cursorIndexOfJourneyNodeId_2)
                        val _tmpIsHighDensity_2: Boolean
                        val _tmp_18: Int
                        _tmp_18 = _cursor_2.getInt(_cursorIndexOfIsHighDensity_2)
                        _tmpIsHighDensity_2 = _tmp_18 != 0
                        // For example, a row with description set but customLinks NULL still gets
                        // a header, whose customLinks field is null.
                        val _tmpHeader_2: TransitStopHeaderModelRoom?
                        if ((!_cursor_2.isNull(_cursorIndexOfDescription_2)) || (!_cursor_2.isNull(_cursorIndexOfGroupingScheme_2)) || (!_cursor_2.isNull(_cursorIndexOfCustomLinks_2))) {
                            val _tmpDescription_2: String?
                            if (_cursor_2.isNull(_cursorIndexOfDescription_2)) {
                                _tmpDescription_2 = null
                            } else {
                                _tmpDescription_2 = _cursor_2.getString(_cursorIndexOfDescription_2)
                            }
                            val _tmpGroupingScheme_2: TransitGroupingSchemeModel
                            val _tmp_19: String
                            _tmp_19 = _cursor_2.getString(_cursorIndexOfGroupingScheme_2)
                            _tmpGroupingScheme_2 = ZenbeVoTransitStopRoomDao.toGroupingScheme(_tmp_19)
                            var _tmpCustomLinks_2: List<TransitStopCustomLinkModelRoom>?
                            val _tmp_20: String?
                            if (_cursor_2.isNull(_cursorIndexOfCustomLinks_2)) {
                                _tmp_20 = null
                            } else {
                                _tmp_20 = _cursor_2.getString(_cursorIndexOfCustomLinks_2)
                            }
                            if (_tmp_20 != null) {
                                // The converter's result is cast to
                                // List<TransitStopCustomLinkModelRoom>; only a null cell skips the
                                // decoding.
                                _tmpCustomLinks_2 = _converter_2.decodeStopCustomLinks(_tmp_20) as List<TransitStopCustomLinkModelRoom>
                            } else {
                                _tmpCustomLinks_2 = null
                            }
                            _tmpHeader_2 = TransitStopHeaderModelRoom(_tmpDescription_2, _tmpGroupingScheme_2, _tmpCustomLinks_2)
                        } else {
                            _tmpHeader_2 = null
                        }
                        val _tmpLatitude_2: Double
                        _tmpLatitude_2 = _cursor_2.getDouble(_cursorIndexOfLatitude_2)
                        val _tmpLongitude_2: Double
                        _tmpLongitude_2 = _cursor_2.getDouble(_cursorIndexOfLongitude_2)
                        val _tmpLocation_2: LocationModel
                        _tmpLocation_2 = LocationModel(_tmpLatitude_2, _tmpLongitude_2)
                        val _tmpInner_2: TransitStopModelRoom
                        // The same positional constructor call as in the other branches; keep all
                        // five in step.
                        _tmpInner_2 = TransitStopModelRoom(_tmpPrimaryCode_2, _tmpHeader_2, _tmpLocation_2, _tmpTransitStopType_2, _tmpName_2, _tmpBearing_2, _tmpStopIndicator_2, _tmpAllowFutureSchedules_2, _tmpIcon_2, _tmpActive_2, _tmpJourneyNodeId_2, _tmpIsHighDensity_2)
                        val _tmpKey_5: String
                        _tmpKey_5 = _cursor_2.getString(_cursorIndexOfPrimaryCode_2)
                        val _tmpRoutesCollection_2: java.util.ArrayList<String>
                        // The view takes the list object from the map itself, not a copy made
                        // here.
                        _tmpRoutesCollection_2 = _collectionParentStopRoutes_2.getValue(_tmpKey_5) as java.util.ArrayList<String>
                        _item_1 = TransitStopModelRoomView(_tmpInner_2, _tmpRoutesCollection_2)
                        // Views are kept in the order the cursor returns them.
                        _result_2.add(_item_1)
                    }
                    // Reached only after every row is mapped; an exception before this point
                    // leaves the transaction unmarked.
                    _conn_2.setTransactionSuccessful()
                    return _result_2
                } finally {
                    // The nested try makes endTransaction run even when close throws.
                    try {
                        _cursor_2.close()
                    } finally {
                        _conn_2.endTransaction()
                    }
                }
            }
            // Another copy of the list-returning branch; the result is the same as for cases 1 and
            // 2.
            3 -> {
                val _conn_3: RoomDatabase = dao.database
                val _converter_3: RoomJsonConverter = dao.sharedBuffer
                // The transaction again covers the query and the relation fetch, so both read the
                // same data.
                _conn_3.beginTransaction()
                val _cursor_3: Cursor = try {
                    // A failure while running the query ends the transaction in the catch and is
                    // rethrown to the caller.
                    query(_conn_3, sqlQuery, true, null)
                } catch (e: Throwable) {
                    _conn_3.endTransaction()
                    throw e
                }
                try {
                    // The same fifteen column names as in the other branches; renaming a column
                    // means changing it in all five.
                    val _cursorIndexOfPrimaryCode_3 = getColumnIndexOrThrow(_cursor_3, "primaryCode")
                    val _cursorIndexOfType_3 = getColumnIndexOrThrow(_cursor_3, "type")
                    val _cursorIndexOfName_3 = getColumnIndexOrThrow(_cursor_3, "name")
                    val _cursorIndexOfBearing_3 = getColumnIndexOrThrow(_cursor_3, "bearing")
                    val _cursorIndexOfStopIndicator_3 = getColumnIndexOrThrow(_cursor_3, "stopIndicator")
                    val _cursorIndexOfAllowFutureSchedules_3 = getColumnIndexOrThrow(_cursor_3, "allowFutureSchedules")
                    val _cursorIndexOfIcon_3 = getColumnIndexOrThrow(_cursor_3, "icon")
                    val _cursorIndexOfActive_3 = getColumnIndexOrThrow(_cursor_3, "active")
                    val _cursorIndexOfJourneyNodeId_3 = getColumnIndexOrThrow(_cursor_3, "journeyNodeId")
                    val _cursorIndexOfIsHighDensity_3 = getColumnIndexOrThrow(_cursor_3, "isHighDensity")
                    val _cursorIndexOfDescription_3 = getColumnIndexOrThrow(_cursor_3, "description")
                    val _cursorIndexOfGroupingScheme_3 = getColumnIndexOrThrow(_cursor_3, "groupingScheme")
                    val _cursorIndexOfCustomLinks_3 = getColumnIndexOrThrow(_cursor_3, "customLinks")
                    val _cursorIndexOfLatitude_3 = getColumnIndexOrThrow(_cursor_3, "latitude")
                    val _cursorIndexOfLongitude_3 = getColumnIndexOrThrow(_cursor_3, "longitude")
                    // The keys are the distinct stop codes; the values are lists that start empty.
                    val _collectionParentStopRoutes_3 = ArrayMap<String, java.util.ArrayList<String>>(0)
                    // This loop only collects keys and builds no views.
                    while (_cursor_3.moveToNext()) {
                        val _tmpKey_6: String = _cursor_3.getString(_cursorIndexOfPrimaryCode_3)
                        if (!_collectionParentStopRoutes_3.containsKey(_tmpKey_6)) {
                            _collectionParentStopRoutes_3.put(_tmpKey_6, java.util.ArrayList())
                        }
                    }
                    // Without this rewind, the loop at the next while would end at once and return
                    // an empty list.
                    _cursor_3.moveToPosition(-1)
                    // One call for all codes in the result, made before mapping starts.
                    dao.fetchStopRouteJoins(_collectionParentStopRoutes_3)
                    // An empty cursor gives an empty list.
                    val _result_3 = java.util.ArrayList<TransitStopModelRoomView>(_cursor_3.count)
                    // Builds one view per row; rows with the same code share one list object.
                    while (_cursor_3.moveToNext()) {
                        val _item_2: TransitStopModelRoomView
                        val _tmpPrimaryCode_3: String
                        _tmpPrimaryCode_3 = _cursor_3.getString(_cursorIndexOfPrimaryCode_3)
                        val _tmpTransitStopType_3: TransitStopType
                        val _tmp_21: String
                        _tmp_21 = _cursor_3.getString(_cursorIndexOfType_3)
                        // The type text is passed to toStopType without a null check.
                        _tmpTransitStopType_3 = ZenbeVoTransitStopRoomDao.toStopType(_tmp_21)
                        val _tmpName_3: String
                        _tmpName_3 = _cursor_3.getString(_cursorIndexOfName_3)
                        // A NULL bearing gives null, not 0.
                        val _tmpBearing_3: Int?
                        if (_cursor_3.isNull(_cursorIndexOfBearing_3)) {
                            _tmpBearing_3 = null
                        } else {
                            _tmpBearing_3 = _cursor_3.getInt(_cursorIndexOfBearing_3)
                        }
                        val _tmpStopIndicator_3: String?
                        if (_cursor_3.isNull(_cursorIndexOfStopIndicator_3)) {
                            _tmpStopIndicator_3 = null
                        } else {
                            _tmpStopIndicator_3 = _cursor_3.getString(_cursorIndexOfStopIndicator_3)
                        }
                        val _tmpAllowFutureSchedules_3: Boolean
                        val _tmp_22: Int
                        _tmp_22 = _cursor_3.getInt(_cursorIndexOfAllowFutureSchedules_3)
                        // A non-zero integer gives true.
                        _tmpAllowFutureSchedules_3 = _tmp_22 != 0
                        var _tmpIcon_3: TransitIconModelRoom?
                        val _tmp_23: String?
                        if (_cursor_3.isNull(_cursorIndexOfIcon_3)) {
                            _tmp_23 = null
                        } else {
                            _tmp_23 = _cursor_3.getString(_cursorIndexOfIcon_3)
                        }
                        // decodeIcon decides what a null or present icon text becomes.
                        _tmpIcon_3 = _converter_3.decodeIcon(_tmp_23)
                        val _tmpActive_3: Boolean
                        val _tmp_24: Int
                        _tmp_24 = _cursor_3.getInt(_cursorIndexOfActive_3)
                        _tmpActive_3 = _tmp_24 != 0
                        val _tmpJourneyNodeId_3: String
                        _tmpJourneyNodeId_3 = _cursor_3.getString(_cursorIndexOfJourneyNodeId_3)
                        val _tmpIsHighDensity_3: Boolean
                        val _tmp_25: Int
                        _tmp_25 = _cursor_3.getInt(_cursorIndexOfIsHighDensity_3)
                        _tmpIsHighDensity_3 = _tmp_25 != 0
                        // All three header columns NULL gives a null header; any one set builds a
                        // header.
                        val _tmpHeader_3: TransitStopHeaderModelRoom?
                        if ((!_cursor_3.isNull(_cursorIndexOfDescription_3)) || (!_cursor_3.isNull(_cursorIndexOfGroupingScheme_3)) || (!_cursor_3.isNull(_cursorIndexOfCustomLinks_3))) {
                            val _tmpDescription_3: String?
                            if (_cursor_3.isNull(_cursorIndexOfDescription_3)) {
                                _tmpDescription_3 = null
                            } else {
                                _tmpDescription_3 = _cursor_3.getString(_cursorIndexOfDescription_3)
                            }
                            val _tmpGroupingScheme_3: TransitGroupingSchemeModel
                            val _tmp_26: String
                            _tmp_26 = _cursor_3.getString(_cursorIndexOfGroupingScheme_3)
                            _tmpGroupingScheme_3 = ZenbeVoTransitStopRoomDao.toGroupingScheme(_tmp_26)
                            var _tmpCustomLinks_3: List<TransitStopCustomLinkModelRoom>?
                            val _tmp_27: String?
                            if (_cursor_3.isNull(_cursorIndexOfCustomLinks_3)) {
                                _tmp_27 = null
                            } else {
                                _tmp_27 = _cursor_3.getString(_cursorIndexOfCustomLinks_3)
                            }
                            // A NULL customLinks cell skips decoding and leaves the list null.
                            if (_tmp_27 != null) {
                                _tmpCustomLinks_3 = _converter_3.decodeStopCustomLinks(_tmp_27) as List<TransitStopCustomLinkModelRoom>
                            } else {
                                _tmpCustomLinks_3 = null
                            }
                            _tmpHeader_3 = TransitStopHeaderModelRoom(_tmpDescription_3, _tmpGroupingScheme_3, _tmpCustomLinks_3)
                        } else {
                            _tmpHeader_3 = null
                        }
                        val _tmpLatitude_3: Double
                        _tmpLatitude_3 = _cursor_3.getDouble(_cursorIndexOfLatitude_3)
                        val _tmpLongitude_3: Double
                        _tmpLongitude_3 = _cursor_3.getDouble(_cursorIndexOfLongitude_3)
                        val _tmpLocation_3: LocationModel
                        _tmpLocation_3 = LocationModel(_tmpLatitude_3, _tmpLongitude_3)
                        val _tmpInner_3: TransitStopModelRoom
                        // Constructor order: primaryCode, header, location, type, name, bearing,
                        // stopIndicator, allowFutureSchedules, icon, active, journeyNodeId,
                        // isHighDensity.
                        _tmpInner_3 = TransitStopModelRoom(_tmpPrimaryCode_3, _tmpHeader_3, _tmpLocation_3, _tmpTransitStopType_3, _tmpName_3, _tmpBearing_3, _tmpStopIndicator_3, _tmpAllowFutureSchedules_3, _tmpIcon_3, _tmpActive_3, _tmpJourneyNodeId_3, _tmpIsHighDensity_3)
                        val _tmpKey_7: String
                        _tmpKey_7 = _cursor_3.getString(_cursorIndexOfPrimaryCode_3)
                        val _tmpRoutesCollection_3: java.util.ArrayList<String>
                        // getValue finds this code because the first pass inserted it.
                        _tmpRoutesCollection_3 = _collectionParentStopRoutes_3.getValue(_tmpKey_7) as java.util.ArrayList<String>
                        _item_2 = TransitStopModelRoomView(_tmpInner_3, _tmpRoutesCollection_3)
                        // The view is appended in cursor order.
                        _result_3.add(_item_2)
                    }
                    // Marks the transaction successful only after the loop completes.
                    _conn_3.setTransactionSuccessful()
                    return _result_3
                } finally {
                    // Closes the cursor first; the inner finally ends the transaction either way.
                    try {
                        _cursor_3.close()
                    } finally {
                        _conn_3.endTransaction()
                    }
                }
            }
            else -> {
                // Every caseIndex other than 0 to 3, including negative values, lands here. The
                // query must return at least one row. Only the first row is mapped, and any
                // further rows are ignored.
                val _conn_4: RoomDatabase = dao.database
                val _converter_4: RoomJsonConverter = dao.sharedBuffer
                // Opened before the cursor, like every branch; the catch and the finally below
                // both end it.
                _conn_4.beginTransaction()
                val _cursor_4: Cursor = try {
                    // If the query throws, the catch ends the transaction before rethrowing.
                    query(_conn_4, sqlQuery, true, null)
                } catch (e: Throwable) {
                    _conn_4.endTransaction()
                    throw e
                }
                try {
                    // Column lookup happens before the empty-result check, so a missing column
                    // throws even when the query returned no rows.
                    val _cursorIndexOfPrimaryCode_4 = getColumnIndexOrThrow(_cursor_4, "primaryCode")
                    val _cursorIndexOfType_4 = getColumnIndexOrThrow(_cursor_4, "type")
                    val _cursorIndexOfName_4 = getColumnIndexOrThrow(_cursor_4, "name")
                    val _cursorIndexOfBearing_4 = getColumnIndexOrThrow(_cursor_4, "bearing")
                    val _cursorIndexOfStopIndicator_4 = getColumnIndexOrThrow(_cursor_4, "stopIndicator")
                    val _cursorIndexOfAllowFutureSchedules_4 = getColumnIndexOrThrow(_cursor_4, "allowFutureSchedules")
                    val _cursorIndexOfIcon_4 = getColumnIndexOrThrow(_cursor_4, "icon")
                    val _cursorIndexOfActive_4 = getColumnIndexOrThrow(_cursor_4, "active")
                    val _cursorIndexOfJourneyNodeId_4 = getColumnIndexOrThrow(_cursor_4, "journeyNodeId")
                    val _cursorIndexOfIsHighDensity_4 = getColumnIndexOrThrow(_cursor_4, "isHighDensity")
                    val _cursorIndexOfDescription_4 = getColumnIndexOrThrow(_cursor_4, "description")
                    val _cursorIndexOfGroupingScheme_4 = getColumnIndexOrThrow(_cursor_4, "groupingScheme")
                    val _cursorIndexOfCustomLinks_4 = getColumnIndexOrThrow(_cursor_4, "customLinks")
                    val _cursorIndexOfLatitude_4 = getColumnIndexOrThrow(_cursor_4, "latitude")
                    val _cursorIndexOfLongitude_4 = getColumnIndexOrThrow(_cursor_4, "longitude")
                    // Filled with one key per distinct code in the first pass.
                    val _collectionParentStopRoutes_4 = ArrayMap<String, java.util.ArrayList<String>>(0)
                    while (_cursor_4.moveToNext()) {
                        val _tmpKey_8: String = _cursor_4.getString(_cursorIndexOfPrimaryCode_4)
                        if (!_collectionParentStopRoutes_4.containsKey(_tmpKey_8)) {
                            _collectionParentStopRoutes_4.put(_tmpKey_8, java.util.ArrayList())
                        }
                    }
                    // Rewinds after the first pass, although the mapping below moves to the first
                    // row directly.
                    _cursor_4.moveToPosition(-1)
                    // Called even when the result is empty, with an empty map, before the empty
                    // case throws below.
                    dao.fetchStopRouteJoins(_collectionParentStopRoutes_4)
                    // Declared non-null: the empty case throws instead of assigning a value.
                    var _result_4: TransitStopModelRoomView
                    // moveToFirst returns false only when the cursor has no rows, which leads to
                    // the exception.
                    if (_cursor_4.moveToFirst()) {
                        val _tmpPrimaryCode_4: String
                        _tmpPrimaryCode_4 = _cursor_4.getString(_cursorIndexOfPrimaryCode_4)
                        val _tmpTransitStopType_4: TransitStopType
                        val _tmp_28: String
                        _tmp_28 = _cursor_4.getString(_cursorIndexOfType_4)
                        // toStopType converts the type text, exactly as in the other branches.
                        _tmpTransitStopType_4 = ZenbeVoTransitStopRoomDao.toStopType(_tmp_28)
                        val _tmpName_4: String
                        _tmpName_4 = _cursor_4.getString(_cursorIndexOfName_4)
                        // A NULL bearing becomes null.
                        val _tmpBearing_4: Int?
                        if (_cursor_4.isNull(_cursorIndexOfBearing_4)) {
                            _tmpBearing_4 = null
                        } else {
                            _tmpBearing_4 = _cursor_4.getInt(_cursorIndexOfBearing_4)
                        }
                        val _tmpStopIndicator_4: String?
                        if (_cursor_4.isNull(_cursorIndexOfStopIndicator_4)) {
                            _tmpStopIndicator_4 = null
                        } else {
                            _tmpStopIndicator_4 = _cursor_4.getString(_cursorIndexOfStopIndicator_4)
                        }
                        val _tmpAllowFutureSchedules_4: Boolean
                        val _tmp_29: Int
                        _tmp_29 = _cursor_4.getInt(_cursorIndexOfAllowFutureSchedules_4)
                        // 0 gives false; any other stored value gives true.
                        _tmpAllowFutureSchedules_4 = _tmp_29 != 0
                        var _tmpIcon_4: TransitIconModelRoom?
                        val _tmp_30: String?
                        if (_cursor_4.isNull(_cursorIndexOfIcon_4)) {
                            _tmp_30 = null
                        } else {
                            _tmp_30 = _cursor_4.getString(_cursorIndexOfIcon_4)
                        }
                        // The icon value is whatever decodeIcon returns for the cell's text or
                        // null.
                        _tmpIcon_4 = _converter_4.decodeIcon(_tmp_30)
                        val _tmpActive_4: Boolean
                        val _tmp_31: Int
                        _tmp_31 = _cursor_4.getInt(_cursorIndexOfActive_4)
                        _tmpActive_4 = _tmp_31 != 0
                        val _tmpJourneyNodeId_4: String
                        _tmpJourneyNodeId_4 = _cursor_4.getString(_cursorIndexOfJourneyNodeId_4)
                        val _tmpIsHighDensity_4: Boolean
                        val _tmp_32: Int
                        _tmp_32 = _cursor_4.getInt(_cursorIndexOfIsHighDensity_4)
                        _tmpIsHighDensity_4 = _tmp_32 != 0
                        // The header is null only when description, groupingScheme and customLinks
                        // are all NULL.
                        val _tmpHeader_4: TransitStopHeaderModelRoom?
                        if ((!_cursor_4.isNull(_cursorIndexOfDescription_4)) || (!_cursor_4.isNull(_cursorIndexOfGroupingScheme_4)) || (!_cursor_4.isNull(_cursorIndexOfCustomLinks_4))) {
                            val _tmpDescription_4: String?
                            if (_cursor_4.isNull(_cursorIndexOfDescription_4)) {
                                _tmpDescription_4 = null
                            } else {
                                _tmpDescription_4 = _cursor_4.getString(_cursorIndexOfDescription_4)
                            }
                            val _tmpGroupingScheme_4: TransitGroupingSchemeModel
                            val _tmp_33: String
                            _tmp_33 = _cursor_4.getString(_cursorIndexOfGroupingScheme_4)
                            _tmpGroupingScheme_4 = ZenbeVoTransitStopRoomDao.toGroupingScheme(_tmp_33)
                            var _tmpCustomLinks_4: List<TransitStopCustomLinkModelRoom>?
                            val _tmp_34: String?
                            if (_cursor_4.isNull(_cursorIndexOfCustomLinks_4)) {
                                _tmp_34 = null
                            } else {
                                _tmp_34 = _cursor_4.getString(_cursorIndexOfCustomLinks_4)
                            }
                            if (_tmp_34 != null) {
                                // Decoding runs only for a non-null customLinks text.
                                _tmpCustomLinks_4 = _converter_4.decodeStopCustomLinks(_tmp_34) as List<TransitStopCustomLinkModelRoom>
                            } else {
                                _tmpCustomLinks_4 = null
                            }
                            _tmpHeader_4 = TransitStopHeaderModelRoom(_tmpDescription_4, _tmpGroupingScheme_4, _tmpCustomLinks_4)
                        } else {
                            _tmpHeader_4 = null
                        }
                        val _tmpLatitude_4: Double
                        _tmpLatitude_4 = _cursor_4.getDouble(_cursorIndexOfLatitude_4)
                        val _tmpLongitude_4: Double
                        _tmpLongitude_4 = _cursor_4.getDouble(_cursorIndexOfLongitude_4)
                        val _tmpLocation_4: LocationModel
                        _tmpLocation_4 = LocationModel(_tmpLatitude_4, _tmpLongitude_4)
                        val _tmpInner_4: TransitStopModelRoom
                        // The arguments use the same positional order as the constructor calls in
                        // the other branches.
                        _tmpInner_4 = TransitStopModelRoom(_tmpPrimaryCode_4, _tmpHeader_4, _tmpLocation_4, _tmpTransitStopType_4, _tmpName_4, _tmpBearing_4, _tmpStopIndicator_4, _tmpAllowFutureSchedules_4, _tmpIcon_4, _tmpActive_4, _tmpJourneyNodeId_4, _tmpIsHighDensity_4)
                        val _tmpKey_9: String
                        _tmpKey_9 = _cursor_4.getString(_cursorIndexOfPrimaryCode_4)
                        val _tmpRoutesCollection_4: java.util.ArrayList<String>
                        // The list comes from the map filled around fetchStopRouteJoins; its key
                        // was added in the first pass.
                        _tmpRoutesCollection_4 = _collectionParentStopRoutes_4.getValue(_tmpKey_9) as java.util.ArrayList<String>
                        _result_4 = TransitStopModelRoomView(_tmpInner_4, _tmpRoutesCollection_4)
                    } else {
                        // Thrown inside the try, so the finally block still closes the cursor and
                        // ends the transaction, which has not been marked successful.
                        throw IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type <co.zenbevo.android.lib.transit_api.model.room.TransitStopModelRoomView>.")
                    }
                    // Reached only when a row was found and mapped.
                    _conn_4.setTransactionSuccessful()
                    // The finally block closes the cursor and ends the transaction before the view
                    // reaches the caller.
                    return _result_4
                } finally {
                    // close runs before endTransaction; the inner finally makes sure the
                    // transaction ends even if close throws.
                    try {
                        _cursor_4.close()
                    } finally {
                        _conn_4.endTransaction()
                    }
                }
            }
        }
    }

    /**
     * Every branch calls release on sqlQuery, so caseIndex makes no difference here. release
     * returns the RoomSQLiteQuery to Room's shared pool, where it may be reused for another
     * statement, so call must not run after this.
     */
    fun finalize() {
        when (caseIndex) {
            0 -> sqlQuery.release()
            1 -> sqlQuery.release()
            2 -> sqlQuery.release()
            3 -> sqlQuery.release()
            else -> sqlQuery.release()
        }
    }
}
