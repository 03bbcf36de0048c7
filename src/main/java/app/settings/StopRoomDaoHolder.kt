package app.settings

import dispatch.InsertAdapter
import dispatch.StopIdQuery
import app.room.RoomDatabase

/**
 * Both DAOs are built at construction on the one database passed in, and neither is rebuilt later.
 */
class StopRoomDaoHolder(@JvmField val database: RoomDatabase) {
    companion object

    @JvmField
    val stopDao = InsertAdapter(database, 10, false)

    @JvmField
    val stopIdDao = StopIdQuery(database, 2)

}
