package app.dispatch

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

/**
 * The DAOs' shared statement: kind 20 (the favourites DAO) empties the Favourite table before a
 * full replace; kind 21 (PlaceDao's, as HelperAdapter) empties the Place table when a user signs
 * out (FavouritesSyncMapper step 0).
 */
class ClearFavouritesStatement(database: RoomDatabase, val kind: Int) : SharedSQLiteStatement(database) {
    private val db = database

    /** Runs the statement once in its own transaction (callers write `dao.clearStatement()`). */
    operator fun invoke() {
        db.assertNotSuspendingTransaction()
        val statement = acquire()
        try {
            db.beginTransaction()
            try {
                statement.executeUpdateDelete()
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        } finally {
            release(statement)
        }
    }

    override fun createQuery(): String = when (kind) {
        20 -> "DELETE FROM Favourite"
        21 -> "DELETE FROM Place"
        else -> throw IllegalStateException("shared statement kind $kind")
    }
}
