package app.dispatch

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

/**
 * The DAOs' shared statement: kind 20 (the favourites DAO) empties the Favourite table before a
 * full replace. PlaceDao builds a kind 21 (as HelperAdapter) that nothing runs; its statement is
 * not known.
 */
class ClearFavouritesStatement(database: RoomDatabase, val kind: Int) : SharedSQLiteStatement(database) {
    override fun createQuery(): String = when (kind) {
        20 -> "DELETE FROM Favourite"
        else -> throw IllegalStateException("shared statement kind $kind")
    }
}
