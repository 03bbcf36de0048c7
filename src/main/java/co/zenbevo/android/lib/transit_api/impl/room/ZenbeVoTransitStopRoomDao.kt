/*
 * Reads the route ids joined to each transit stop from TransitStopRouteJoin, and turns stored type
 * and grouping scheme names back into their enums. The caller passes an ArrayMap whose keys are
 * stop primary codes and whose values are lists. The fetch fills those lists in place and returns
 * nothing. The dao also holds the database and an insertion adapter, which the store uses when it
 * writes stop rows.
 */
package co.zenbevo.android.lib.transit_api.impl.room

import androidx.collection.ArrayMap
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.newStringBuilder
import androidx.room.util.query
import androidx.room.util.recursiveFetchArrayMap
import co.zenbevo.android.lib.transit_api.model.TransitGroupingSchemeModel
import co.zenbevo.android.lib.transit_api.model.TransitStopType
import agency.cache.RoomJsonConverter
import favourites.room.FavouriteEntityUpsertAdapter

class ZenbeVoTransitStopRoomDao(__db: RoomDatabase) {
    @JvmField
    val converters: RoomJsonConverter = RoomJsonConverter(1)

    @JvmField
    val db: RoomDatabase = __db

    /**
     * Built from both the database and this dao. The store writes each stop row through it, inside
     * a transaction that the store opens itself.
     */
    @JvmField
    val insertionAdapter: FavouriteEntityUpsertAdapter = FavouriteEntityUpsertAdapter(__db, this, 2)

    /** The stop queries' names for the database and the JSON converters. */
    val database: RoomDatabase
        get() = db

    val sharedBuffer: RoomJsonConverter
        get() = converters

    /** Fills each stop's list (keyed by primaryCode) with the route ids joined to it. */
    fun fetchStopRouteJoins(map: ArrayMap<String, ArrayList<String>>) {
        __fetchRelationshipTransitStopRouteJoinAsjavaLangString(map)
    }

    // Fills each stop's list with the route ids joined to it
    fun __fetchRelationshipTransitStopRouteJoinAsjavaLangString(map: ArrayMap<String, ArrayList<String>>) {
        val keySet = map.keys
        // An empty map returns at once, so no query with an empty IN list is built.
        if (keySet.isEmpty()) {
            return
        }
        // SQLite limits the number of bound arguments, so large maps are fetched in chunks
        if (map.size > 999) {
            // With 2500 keys, for example, the map is split into batches of at most 999 keys (999,
            // 999 and 502), and each batch goes through this same method.
            recursiveFetchArrayMap(map, true) {
                __fetchRelationshipTransitStopRouteJoinAsjavaLangString(it)
            }
            return
        }
        val builder = newStringBuilder()
        // Only routeId and primaryCode are selected, so routeId is column 0, which the loop below
        // reads by position.
        builder.append("SELECT `routeId`,`primaryCode` FROM `TransitStopRouteJoin` WHERE `primaryCode` IN (")
        val inputSize = keySet.size
        appendPlaceholders(builder, inputSize)
        val sql = builder.append(")").toString()
        // There is one placeholder per key, and keys are bound in key-set order starting at index
        // 1, because SQLite arguments are 1-based.
        val statement = RoomSQLiteQuery.acquire(sql, inputSize)
        var argIndex = 1
        for (item in keySet) {
            statement.bindString(argIndex, item)
            argIndex++
        }
        // Runs without copying the database and without a cancellation signal.
        val cursor = query(db, statement, false, null)
        try {
            val itemKeyIndex = getColumnIndex(cursor, "primaryCode")
            // If the result has no primaryCode column, the lists are left as they were; the
            // finally block still closes the cursor.
            if (itemKeyIndex == -1) {
                return
            }
            while (cursor.moveToNext()) {
                val key = cursor.getString(itemKeyIndex)
                // Rows whose code is not a key in the map are skipped. A join row that appears
                // twice adds its routeId twice.
                val relation = map[key]
                if (relation != null) {
                    relation.add(cursor.getString(0))
                }
            }
        } finally {
            cursor.close()
        }
    }

    companion object {
        /** A stop row's stored type name as its TransitStopType. */
        @JvmStatic
        fun toStopType(value: String): TransitStopType = stringToStopType(value)

        /** A stop row's stored grouping scheme name as its TransitGroupingSchemeModel. */
        @JvmStatic
        fun toGroupingScheme(value: String): TransitGroupingSchemeModel = stringToGroupingScheme(value)

        /**
         * Matches one of three exact, case-sensitive names. Any other value, such as "grouped",
         * throws IllegalArgumentException.
         */
        @JvmStatic
        fun stringToGroupingScheme(value: String): TransitGroupingSchemeModel {
            return when (value) {
                "None" -> TransitGroupingSchemeModel.None
                "ArrivalsDepartures" -> TransitGroupingSchemeModel.ArrivalsDepartures
                "Grouped" -> TransitGroupingSchemeModel.Grouped
                else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $value")
            }
        }

        /**
         * Matches one of seventeen exact, case-sensitive names: "Bus" gives TransitStopType.Bus,
         * while "BUS" or an empty value throws IllegalArgumentException.
         */
        @JvmStatic
        fun stringToStopType(value: String): TransitStopType {
            return when (value) {
                "Subway" -> TransitStopType.Subway
                "Walking" -> TransitStopType.Walking
                "CableCar" -> TransitStopType.CableCar
                "Air" -> TransitStopType.Air
                "Bus" -> TransitStopType.Bus
                "Car" -> TransitStopType.Car
                "Rail" -> TransitStopType.Rail
                "Tram" -> TransitStopType.Tram
                "Coach" -> TransitStopType.Coach
                "Ferry" -> TransitStopType.Ferry
                "Unset" -> TransitStopType.Unset
                "Multiple" -> TransitStopType.Multiple
                "CycleHired" -> TransitStopType.CycleHired
                "CycleOwned" -> TransitStopType.CycleOwned
                "ElectricVehicle" -> TransitStopType.ElectricVehicle
                "Gondola" -> TransitStopType.Gondola
                "Funicular" -> TransitStopType.Funicular
                else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $value")
            }
        }
    }
}
