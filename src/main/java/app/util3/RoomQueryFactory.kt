package app.util3

import androidx.room.RoomSQLiteQuery

/** Room's pooled query, with the argument count first as the DAOs pass it. */
object RoomQueryFactory {
    @JvmStatic
    fun acquire(argumentCount: Int, query: String): RoomSQLiteQuery = RoomSQLiteQuery.acquire(query, argumentCount)
}
