/*
 * Marks Favourite rows as deleted and stamps them with a timestamp, but only rows whose itemId is
 * among the given ids and whose type matches. It builds the IN list with one placeholder per id,
 * binds the values in order and runs the update in its own transaction. It returns null.
 */
package favourites.room

import androidx.room.util.appendPlaceholders
import app.util5.newBuilder
import co.zenbevo.android.lib.favourites_api.model.FavouriteType
import java.util.concurrent.Callable
import app.util2.PreferenceObservables

class UpdateDeletedByTypeCallable(
    val ids: List<String>,
    val owner: FavouriteDao,
    val timestamp: Long,
    val type: FavouriteType
) : Callable<Any?> {
    override fun call(): Any? {
        // For ids a and b, the SQL ends with "itemId IN (?,?) AND type = ?". Placeholder 1 holds
        // the timestamp, placeholders 2 and 3 hold the ids, and placeholder 4 holds the type
        // ordinal.
        val string = StringBuilder().append("UPDATE Favourite SET deleted = 1, modifiedTimestamp = ?").append(" WHERE itemId IN (").toString()
        val allocateStringBuilder = newBuilder(string)
        val length = ids.size
        appendPlaceholders(allocateStringBuilder, length)
        val stringBuilder = allocateStringBuilder
                .append(")")
                .append(" AND type = ")
                .append("?")
                .toString()
        val compileStatement = owner.database.compileStatement(stringBuilder)
        compileStatement.bindLong(1, timestamp)
        var index = 2
        ids.forEach { value ->
            compileStatement.bindString(index, value)
            index += 1
        }
        // The type comes after the timestamp and every id, so its index is length + 2, which is 4
        // for two ids. With no ids the IN list is empty, matches nothing, and the type binds at
        // index 2.
        compileStatement.bindLong(length + 2, type.ordinal.toLong())
        val database = owner.database
        database.beginTransaction()
        try {
            compileStatement.execute()
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
        return null
    }
}
