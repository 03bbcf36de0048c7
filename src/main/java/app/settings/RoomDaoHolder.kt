package app.settings

import dispatch.ClearAdapter
import dispatch.InsertAdapter
import app.room.RoomDatabase

/**
 * Exposes the database the adapters were built on, so callers can reach the same instance.
 */
class RoomDaoHolder(@JvmField val database: RoomDatabase) {
    companion object

    @JvmField
    val stopDao = InsertAdapter(database, 9, false)

    init {
        // Built for its side effects only; the instance is not kept
        ClearAdapter(database, 27)
    }

}
