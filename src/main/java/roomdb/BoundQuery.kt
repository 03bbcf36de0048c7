package roomdb

import androidx.room.RoomSQLiteQuery

/** Room's pool of bound queries, by capacity (RoomSQLiteQuery's pool). */
object BoundQuery {
    @JvmField
    val POOL = RoomSQLiteQuery.queryPool
}
