package app.util2

import android.database.Cursor

/** The column lookups of the generated Room queries, as they call them (Room's own CursorUtil is a Kotlin file facade). */
object CursorUtil {
    @JvmStatic
    fun getColumnIndexOrThrow(cursor: Cursor, name: String): Int = cursor.columnIndexOrThrow(name)
}
