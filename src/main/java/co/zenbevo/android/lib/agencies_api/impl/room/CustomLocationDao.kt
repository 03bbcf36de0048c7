/*
 * Reads and prunes the Room tables of agencies and their custom locations.
 * fetchCustomLocationRelationship fills caller-supplied per-agency lists from custom_location in
 * one IN query, splitting maps of more than 999 keys into chunks first. agencyRows builds an
 * observable over the agency table that the query task and this DAO's relation fetch turn into
 * agency views, re-emitted when either table changes. deleteNotIn removes rows outside a kept key
 * set. The database, the JSON converter and the adapters are also exposed under the names other
 * tasks read.
 */
package co.zenbevo.android.lib.agencies_api.impl.room

import agency.cache.AgencyInsertionAdapter
import agency.cache.CustomLocationDeletionAdapter
import agency.cache.CustomLocationEntity
import agency.cache.RoomJsonConverter
import android.database.Cursor
import androidx.collection.ArrayMap
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.query
import androidx.room.util.recursiveFetchArrayMap
import agency.cache.AgencyRowsTask
import agency.cache.AgencyView
import app.dispatch.DispatchHelper
import io.reactivex.rxjava3.core.Observable
import androidx.room.rxjava3.RxRoom
import java.util.concurrent.Callable

class CustomLocationDao(__db: RoomDatabase) {
    /**
     * Decodes the customLinks JSON column for rows read here and, through __customLinksConverter,
     * for AgencyRowsTask.
     */
    val converters: RoomJsonConverter = RoomJsonConverter(0)
    val db: RoomDatabase = __db
    val firstInsertionAdapter: AgencyInsertionAdapter = AgencyInsertionAdapter(__db, this, 0)
    /**
     * The adapter built with argument 1 is the one exposed as insertionAdapter below.
     */
    val secondInsertionAdapter: AgencyInsertionAdapter = AgencyInsertionAdapter(__db, this, 1)

    init {
        DispatchHelper(__db, 22)
        DispatchHelper(__db, 23)
    }

    /**
     * Loads the custom locations of every agency keyed in [map] into that agency's list.
     */
    fun fetchCustomLocationRelationship(map: ArrayMap<String, ArrayList<CustomLocationEntity>>) {
        // With no keys, no query runs and the map is left unchanged.
        val keys = map.keys
        if (keys.isEmpty()) {
            return
        }
        // SQLite bind parameter limit; larger maps are fetched in chunks
        if (map.size > 999) {
            // recursiveFetchArrayMap passes each chunk back into this method, so every chunk runs
            // its own query within the bind limit.
            recursiveFetchArrayMap(map, true) {
                fetchCustomLocationRelationship(it)
            }
            return
        }
        val builder = StringBuilder()
        builder.append("SELECT `id`,`agencyId`,`category`,`name`,`body`,`displayStartDate`,`displayEndDate`,`customLinks`,`latitude`,`longitude`,`iconKey`,`iconBackgroundColorHexCode`,`iconTintColorHexCode`,`iconStopDensity`,`journeyNodeId`,`imageUrl` FROM `custom_location` WHERE `agencyId` IN (")
        val inputSize = keys.size
        // Writes one "?" per key, so two keys give "IN (?,?)", bound below at indexes 1 and 2
        // because SQLite bind indexes start at 1.
        appendPlaceholders(builder, inputSize)
        builder.append(")")
        val sql = builder.toString()
        val statement = RoomSQLiteQuery.acquire(sql, inputSize)
        var argIndex = 1
        for (item in keys) {
            statement.bindString(argIndex, item)
            argIndex++
        }
        val cursor: Cursor = query(db, statement, false, null)
        try {
            val keyIndex = getColumnIndex(cursor, "agencyId")
            // Without an agencyId column, the method returns with the lists unfilled; the finally
            // block still closes the cursor.
            if (keyIndex == -1) {
                return
            }
            while (cursor.moveToNext()) {
                val key: String = cursor.getString(keyIndex)
                // Rows whose agencyId has no entry in the map are skipped.
                val relation = map[key]
                if (relation != null) {
                    // The values are read by position, so indexes 0 to 15 must keep the column
                    // order of the SELECT above.
                    val id: String = cursor.getString(0)
                    val agencyId: String = cursor.getString(1)
                    // Nullable columns are checked with isNull before reading; the others are read
                    // directly.
                    val category: String? = if (cursor.isNull(2)) null else cursor.getString(2)
                    val name: String = cursor.getString(3)
                    val body: String = cursor.getString(4)
                    val displayStartDate: Long? = if (cursor.isNull(5)) null else cursor.getLong(5)
                    val displayEndDate: Long? = if (cursor.isNull(6)) null else cursor.getLong(6)
                    val customLinksJson: String? = if (cursor.isNull(7)) null else cursor.getString(7)
                    // A null JSON value is still passed to the decoder, and its result is cast to
                    // the Room link list.
                    val customLinks = converters.decodeCustomLinks(customLinksJson) as List<CustomLinkModelRoom>?
                    val latitude = cursor.getDouble(8)
                    val longitude = cursor.getDouble(9)
                    val iconKey: String? = if (cursor.isNull(10)) null else cursor.getString(10)
                    val iconBackgroundColorHexCode: String? = if (cursor.isNull(11)) null else cursor.getString(11)
                    val iconTintColorHexCode: String? = if (cursor.isNull(12)) null else cursor.getString(12)
                    val iconStopDensity: Int? = if (cursor.isNull(13)) null else cursor.getInt(13)
                    val journeyNodeId: String = cursor.getString(14)
                    val imageUrl: String? = if (cursor.isNull(15)) null else cursor.getString(15)
                    relation.add(
                        CustomLocationEntity(
                            id, agencyId, category, name, body, displayStartDate, displayEndDate, customLinks,
                            latitude, longitude, iconKey, iconBackgroundColorHexCode, iconTintColorHexCode,
                            iconStopDensity, journeyNodeId, imageUrl
                        )
                    )
                }
            }
        } finally {
            cursor.close()
        }
    }

    /**
     * Every stored agency with its custom locations, in stored order; again each time either
     * table changes.
     */
    @Suppress("UNCHECKED_CAST")
    internal fun agencyRows(): Observable<List<AgencyView>> {
        // Takes no bind arguments; rows come back sorted by the `order` column.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM `agency` ORDER BY `order`", 0)
        // The true flag runs the task in a transaction, and listing both tables makes the
        // observable query again after a write to either one.
        return RxRoom.createObservable(
            db, true, arrayOf("custom_location", "agency"),
            AgencyRowsTask(this, query, 0) as Callable<List<AgencyView>>
        )
    }

    /**
     * Deletes the rows of [table] whose [column] is not one of [keys] (every row for empty
     * keys); the caller runs it in its transaction.
     */
    fun deleteNotIn(table: String, column: String, keys: List<String>) {
        // Only the keys are bound; the table and column go into the SQL text as given, so
        // "agency", "id" and two keys give DELETE FROM `agency` WHERE `id` NOT IN (?,?).
        val builder = StringBuilder("DELETE FROM `").append(table).append("` WHERE `").append(column).append("` NOT IN (")
        appendPlaceholders(builder, keys.size)
        builder.append(")")
        val statement = db.compileStatement(builder.toString())
        // Bind index is the list index plus one, since SQLite counts from 1.
        keys.forEachIndexed { index, key -> statement.bindString(index + 1, key) }
        // use closes the statement after the delete runs, and the returned row count is not used.
        statement.use { it.executeUpdateDelete() }
    }

    /**
     * The database and the custom_location adapters under the names the cleanup task
     * (AgencyCleanupTask) and the map's event handler read: custom locations are inserted by the custom_location insertion
     * adapter and deleted by their id.
     */
    val database: RoomDatabase get() = db
    /**
     * Returns secondInsertionAdapter, not the adapter built with argument 0.
     */
    val insertionAdapter: AgencyInsertionAdapter get() = secondInsertionAdapter
    val deletionAdapter: CustomLocationDeletionAdapter = CustomLocationDeletionAdapter(__db)

    /** The database and the JSON converter under the names the generated query tasks (AgencyRowsTask) read. */
    val __db: RoomDatabase get() = db
    val __customLinksConverter: RoomJsonConverter get() = converters

    /**
     * The static form only forwards to the instance method on the given DAO.
     */
    companion object {
        /** [fetchCustomLocationRelationship] in the static form the generated query tasks call. */
        @JvmStatic
        fun fetchRelationshipCustomLocations(dao: CustomLocationDao, map: ArrayMap<String, ArrayList<CustomLocationEntity>>) =
            dao.fetchCustomLocationRelationship(map)
    }
}
