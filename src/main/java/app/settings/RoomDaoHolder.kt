package app.settings

import dispatch.ClearAdapter
import dispatch.InsertAdapter
import app.room.RoomDatabase

/**
 * Exposes the database the adapters were built on, so callers can reach the same instance.
 */
class RoomDaoHolder(@JvmField val db: RoomDatabase) {
    companion object

    @JvmField
    val insertionAdapter = InsertAdapter(db, 9, false)

    /** The database the adapters write to. */
    val database: RoomDatabase
        get() = db

    /** The route rows' insert adapter. */
    val stopDao: InsertAdapter
        get() = insertionAdapter

    init {
        // Built for its side effects only; the instance is not kept
        ClearAdapter(db, 27)
    }

}
