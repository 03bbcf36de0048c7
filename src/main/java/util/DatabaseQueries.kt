package util

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteQuery

object DatabaseQueries {
    /** Runs [query] on [db]; with [maybeCopy] a windowed cursor is copied first (Room's DBUtil.query). */
    fun query(db: RoomDatabase, query: SupportSQLiteQuery, maybeCopy: Boolean): Cursor =
        androidx.room.util.query(db, query, maybeCopy)
}
