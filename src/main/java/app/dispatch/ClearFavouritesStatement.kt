package app.dispatch

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

/**
 * The favourites DAO's shared statement (kind 20) that empties the Favourite table before a full
 * replace.
 */
class ClearFavouritesStatement(database: RoomDatabase, val kind: Int) : SharedSQLiteStatement(database) {
    override fun createQuery(): String = "DELETE FROM Favourite"
}
