package app.favourites.db

import androidx.room.util.appendPlaceholders
import co.zenbevo.android.lib.favourites_api.model.FavouriteType
import favourites.room.FavouriteDao
import java.util.concurrent.Callable

/**
 * Marks the user's favourites of [type] for [itemIds] as deleted, stamped [deletedAt] (epoch
 * millis), as the sync's soft delete does: rows stay until the next sync drops them. The type is
 * stored as its ordinal, as the favourites' queries read it.
 */
class DeleteFavouritesCallable(
    val itemIds: List<String>,
    val dao: FavouriteDao,
    val deletedAt: Long,
    val type: FavouriteType
) : Callable<Unit> {
    override fun call() {
        val database = dao.database
        database.assertNotSuspendingTransaction()
        val builder = StringBuilder("UPDATE Favourite SET deleted = 1, modifiedTimestamp = ? WHERE itemId IN (")
        appendPlaceholders(builder, itemIds.size)
        val statement = database.compileStatement(builder.append(") AND type = ?").toString())
        statement.bindLong(1, deletedAt)
        var index = 2
        for (id in itemIds) {
            statement.bindString(index, id)
            index++
        }
        statement.bindLong(index, type.ordinal.toLong())
        database.beginTransaction()
        try {
            statement.executeUpdateDelete()
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }
}
