package app.settings

import dispatch.InsertAdapter
import dispatch.StopIdQuery
import app.room.RoomDatabase

/**
 * Both DAOs are built at construction on the one database passed in, and neither is rebuilt later.
 */
class StopRoomDaoHolder(@JvmField val db: RoomDatabase) {
    companion object

    @JvmField
    val insertionAdapter = InsertAdapter(db, 10, false)

    @JvmField
    val deletionAdapter = StopIdQuery(db, 2)

    /** The database the adapters write to. */
    val database: RoomDatabase
        get() = db

    /** The stop-route joins' insert adapter. */
    val stopDao: InsertAdapter
        get() = insertionAdapter

    /** The stop-route joins' delete adapter (by stop and route). */
    val stopIdDao: StopIdQuery
        get() = deletionAdapter

}
