package dispatch

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

/**
 * A shared statement of the transit store's DAOs. Kind 27 is the route DAO's: it clears the
 * TransitRoute table (the DAO builds it but nothing runs it).
 */
class ClearAdapter(database: RoomDatabase, val kind: Int) : SharedSQLiteStatement(database) {

    override fun createQuery(): String = when (kind) {
        27 -> "DELETE FROM TransitRoute"
        else -> throw IllegalStateException("ClearAdapter kind $kind")
    }
}
