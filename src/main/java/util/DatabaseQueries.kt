package util

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteQuery

object DatabaseQueries {
    /** Runs [query] on [db]; with [maybeCopy] a windowed cursor is copied first (Room's DBUtil.query). */
    fun query(db: RoomDatabase, query: SupportSQLiteQuery, maybeCopy: Boolean): Cursor =
        androidx.room.util.query(db, query, maybeCopy)

    /** The index of column [name] in [cursor]; throws when the cursor has no such column (Room's CursorUtil). */
    fun getColumnIndexOrThrow(cursor: Cursor, name: String): Int =
        androidx.room.util.getColumnIndexOrThrow(cursor, name)
}
