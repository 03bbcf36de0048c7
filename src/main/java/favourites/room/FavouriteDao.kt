/*
 * Writes the Favourite table through Room in two ways: clearing it and inserting a new list, or
 * marking rows whose itemId is missing from a list as deleted and then upserting that list. Each
 * step runs in its own inner transaction. replaceAll and softDeleteNotIn open an outer transaction
 * around the steps, so the clear or mark step and the insert commit or roll back together.
 * clearStatement is a pooled statement that is acquired before each use and released after it.
 */
package favourites.room

import app.dispatch.ClearFavouritesStatement
import app.mlkit.FavouriteConverters
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import favourites.entity.FavouriteEntity
import app.util2.PreferenceObservables

class FavouriteDao(val database: RoomDatabase) {
    val converters = FavouriteConverters(5)

    /**
     * Kind 0 makes the adapter write Favourite rows with INSERT OR REPLACE. The adapter reads its
     * owner only for other kinds.
     */
    val insertAdapter = FavouriteEntityUpsertAdapter(database, this, 0)

    val clearStatement = ClearFavouritesStatement(database, 20)

    /**
     * Nesting the two inner transactions of deleteAllAndInsert inside this one makes them commit
     * as a unit. If the insert throws, the clear is rolled back too.
     */
    fun replaceAll(list: ArrayList<FavouriteEntity>) {
        database.beginTransaction()
        try {
            deleteAllAndInsert(list)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * When called directly rather than through replaceAll, the clear and the insert commit
     * separately. An insert that throws then leaves the table already cleared.
     */
    fun deleteAllAndInsert(items: ArrayList<FavouriteEntity>) {
        this.database.assertNotSuspendingTransaction()
        val acquire = this.clearStatement.acquire()
        try {
            this.database.beginTransaction()
            try {
                acquire.execute()
                this.database.setTransactionSuccessful()
            } finally {
                this.database.endTransaction()
            }
        } finally {
            // The release is in a finally block, so the pooled statement is returned even when
            // execute or the transaction throws.
            this.clearStatement.release(acquire)
        }
        this.database.assertNotSuspendingTransaction()
        this.database.beginTransaction()
        try {
            this.insertAdapter.insert(items)
            this.database.setTransactionSuccessful()
        } finally {
            this.database.endTransaction()
        }
    }

    /**
     * Wraps the mark and upsert steps of softDeleteNotInQuery in one transaction, so a failed
     * insert also undoes the marking.
     */
    fun softDeleteNotIn(items: ArrayList<FavouriteEntity>, timestamp: Long) {
        database.beginTransaction()
        try {
            softDeleteNotInQuery(items, timestamp)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    // Marks every favourite missing from the given items as deleted, then stores the items.
    fun softDeleteNotInQuery(items: ArrayList<FavouriteEntity>, timestamp: Long) {
        val itemIds = arrayListOf<String>().apply {
            items.forEach { add(it.itemId) }
        }
        database.assertNotSuspendingTransaction()
        // For items with ids a and b, this builds "... WHERE itemId NOT IN (?,?)". Placeholder 1
        // takes the timestamp, and placeholders 2 and 3 take the ids in list order. With no items
        // the list is empty, which SQLite accepts and treats as excluding nothing, so every row is
        // marked.
        val stringBuilder = StringBuilder().append("UPDATE Favourite SET deleted = 1, modifiedTimestamp = ?").append(" WHERE itemId NOT IN (").toString()
        val allocateStringBuilder = StringBuilder(stringBuilder)
        appendPlaceholders(allocateStringBuilder, itemIds.size)
        val query = allocateStringBuilder
                .append(")")
                .toString()
        val compileStatement = database.compileStatement(query)
        compileStatement.bindLong(1, timestamp)
        var index = 2
        itemIds.forEach { value ->
            compileStatement.bindString(index, value)
            index += 1
        }
        database.beginTransaction()
        try {
            compileStatement.execute()
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }

        // Rows in the list are not touched by the update. The upsert then writes them with their
        // own deleted and modifiedTimestamp values, not the timestamp bound above.
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            insertAdapter.insert(items)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    companion object
}
