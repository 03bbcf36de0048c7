/*
 * Runs a Room query when called and maps its cursor to a result chosen by kind. Kinds 0, 1 and 2
 * share the same mapping of Favourite columns to a list of FavouriteEntity, so they differ only in
 * the query passed in. Any other kind returns the integer in the first column of the first row.
 * Every branch closes its cursor in a finally block. The query object itself is released only when
 * the callable is finalized.
 */
package favourites.room

import androidx.room.rxjava3.EmptyResultSetException
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query as queryCursor
import co.zenbevo.android.lib.favourites_api.model.FavouriteType
import favourites.entity.FavouriteEntity
import java.util.concurrent.Callable

// Kinds 0 to 2 read favourite rows, any other kind reads a single integer.
class FavouriteQueryCallable(
    val dao: FavouriteDao,
    val query: RoomSQLiteQuery,
    val kind: Int
) : Callable<Any?> {
    /**
     * Returns the RoomSQLiteQuery to Room's pool once this callable is collected. The query must
     * therefore not be used by other code after being handed to this callable.
     */
    fun finalize() {
        query.release()
    }

    /**
     * An empty cursor gives an empty list for kinds 0 to 2, but an EmptyResultSetException for any
     * other kind.
     */
    override fun call(): Any? {
        when (kind) {
            0 -> {
                // The third argument is Room's maybeCopy flag. false means the cursor is read
                // directly and not copied into memory first.
                val query = queryCursor(this.dao.database, query, false)
                try {
                    // Columns are looked up by name, so the SELECT may list them in any order. A
                    // missing column throws IllegalArgumentException before any row is read.
                    val columnIndexOrThrow = getColumnIndexOrThrow(query, "favouriteId")
                    val columnIndexOrThrow2 = getColumnIndexOrThrow(query, "itemId")
                    val columnIndexOrThrow3 = getColumnIndexOrThrow(query, "name")
                    val columnIndexOrThrow4 = getColumnIndexOrThrow(query, "type")
                    val columnIndexOrThrow5 = getColumnIndexOrThrow(query, "createdTimestamp")
                    val columnIndexOrThrow6 = getColumnIndexOrThrow(query, "modifiedTimestamp")
                    val columnIndexOrThrow7 = getColumnIndexOrThrow(query, "listOrder")
                    val columnIndexOrThrow8 = getColumnIndexOrThrow(query, "deleted")
                    val columnIndexOrThrow9 = getColumnIndexOrThrow(query, "synced")
                    // The list is presized to the cursor's row count, so adding the rows needs no
                    // regrowth.
                    val arrayList2 = ArrayList<FavouriteEntity>(query.count)
                    while (query.moveToNext()) {
                        arrayList2.add(FavouriteEntity(
                                query.getString(columnIndexOrThrow),
                                query.getString(columnIndexOrThrow2),
                                query.getString(columnIndexOrThrow3),
                                FavouriteType.entries[query.getInt(columnIndexOrThrow4)],
                                query.getLong(columnIndexOrThrow5),
                                query.getLong(columnIndexOrThrow6),
                                query.getInt(columnIndexOrThrow7),
                                query.getInt(columnIndexOrThrow8) != 0,
                                query.getInt(columnIndexOrThrow9) != 0))
                    }
                    return arrayList2
                } finally {
                    // Closing in finally frees the cursor both after a normal return and after a
                    // mapping error.
                    query.close()
                }
            }
            // This branch has the same mapping as kind 0. Only the query supplied for this kind
            // differs.
            1 -> {
                val query2 = queryCursor(this.dao.database, query, false)
                try {
                    val columnIndexOrThrow10 = getColumnIndexOrThrow(query2, "favouriteId")
                    val columnIndexOrThrow11 = getColumnIndexOrThrow(query2, "itemId")
                    val columnIndexOrThrow12 = getColumnIndexOrThrow(query2, "name")
                    val columnIndexOrThrow13 = getColumnIndexOrThrow(query2, "type")
                    val columnIndexOrThrow14 = getColumnIndexOrThrow(query2, "createdTimestamp")
                    val columnIndexOrThrow15 = getColumnIndexOrThrow(query2, "modifiedTimestamp")
                    val columnIndexOrThrow16 = getColumnIndexOrThrow(query2, "listOrder")
                    val columnIndexOrThrow17 = getColumnIndexOrThrow(query2, "deleted")
                    val columnIndexOrThrow18 = getColumnIndexOrThrow(query2, "synced")
                    val arrayList4 = ArrayList<FavouriteEntity>(query2.count)
                    while (query2.moveToNext()) {
                        arrayList4.add(FavouriteEntity(
                                query2.getString(columnIndexOrThrow10),
                                query2.getString(columnIndexOrThrow11),
                                query2.getString(columnIndexOrThrow12),
                                FavouriteType.entries[query2.getInt(columnIndexOrThrow13)],
                                query2.getLong(columnIndexOrThrow14),
                                query2.getLong(columnIndexOrThrow15),
                                query2.getInt(columnIndexOrThrow16),
                                query2.getInt(columnIndexOrThrow17) != 0,
                                query2.getInt(columnIndexOrThrow18) != 0))
                    }
                    return arrayList4
                } finally {
                    query2.close()
                }
            }
            // This branch has the same mapping as kind 0. Only the query supplied for this kind
            // differs.
            2 -> {
                val query3 = queryCursor(this.dao.database, query, false)
                try {
                    val columnIndexOrThrow19 = getColumnIndexOrThrow(query3, "favouriteId")
                    val columnIndexOrThrow20 = getColumnIndexOrThrow(query3, "itemId")
                    val columnIndexOrThrow21 = getColumnIndexOrThrow(query3, "name")
                    val columnIndexOrThrow22 = getColumnIndexOrThrow(query3, "type")
                    val columnIndexOrThrow23 = getColumnIndexOrThrow(query3, "createdTimestamp")
                    val columnIndexOrThrow24 = getColumnIndexOrThrow(query3, "modifiedTimestamp")
                    val columnIndexOrThrow25 = getColumnIndexOrThrow(query3, "listOrder")
                    val columnIndexOrThrow26 = getColumnIndexOrThrow(query3, "deleted")
                    val columnIndexOrThrow27 = getColumnIndexOrThrow(query3, "synced")
                    val arrayList6 = ArrayList<FavouriteEntity>(query3.count)
                    while (query3.moveToNext()) {
                        arrayList6.add(FavouriteEntity(
                                query3.getString(columnIndexOrThrow19),
                                query3.getString(columnIndexOrThrow20),
                                query3.getString(columnIndexOrThrow21),
                                FavouriteType.entries[query3.getInt(columnIndexOrThrow22)],
                                query3.getLong(columnIndexOrThrow23),
                                query3.getLong(columnIndexOrThrow24),
                                query3.getInt(columnIndexOrThrow25),
                                query3.getInt(columnIndexOrThrow26) != 0,
                                query3.getInt(columnIndexOrThrow27) != 0))
                    }
                    return arrayList6
                } finally {
                    query3.close()
                }
            }
            else -> {
                val query4 = queryCursor(this.dao.database, query, false)
                try {
                    // A missing row and a NULL in column 0 both give null, which is turned into an
                    // EmptyResultSetException carrying the SQL text. A stored 0 is returned as 0.
                    val num = if (query4.moveToFirst() && !query4.isNull(0)) query4.getInt(0) else null
                    return num ?: throw EmptyResultSetException("Query returned empty result set: " + this.query.sql)
                } finally {
                    query4.close()
                }
            }
        }
    }
}
