package app.dispatch

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

/**
 * The agencies DAO's shared statements: kind 22 empties the agency table, kind 23 the
 * custom_location table.
 */
class DispatchHelper(database: RoomDatabase, val kind: Int) : SharedSQLiteStatement(database) {
    override fun createQuery(): String = when (kind) {
        22 -> "DELETE FROM agency"
        23 -> "DELETE FROM custom_location"
        else -> throw IllegalStateException("DispatchHelper kind $kind")
    }
}
