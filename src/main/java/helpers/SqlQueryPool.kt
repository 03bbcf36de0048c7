package helpers

import androidx.room.RoomSQLiteQuery

object SqlQueryPool {
    /** A pooled query for [sql] with [argCount] arguments (Room's RoomSQLiteQuery.acquire). */
    fun acquire(argCount: Int, sql: String): RoomSQLiteQuery = RoomSQLiteQuery.acquire(sql, argCount)
}
