package dispatch

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import transit.room.TransitStopRouteJoin

/**
 * The stop-route DAO's delete adapter (kind 2): deletes TransitStopRouteJoin rows by their key,
 * the stop's primaryCode and the route's id.
 */
class StopIdQuery(database: RoomDatabase, val kind: Int) : EntityDeletionOrUpdateAdapter<Any>(database) {

    override fun createQuery(): String = when (kind) {
        2 -> "DELETE FROM `TransitStopRouteJoin` WHERE `primaryCode` = ? AND `routeId` = ?"
        else -> throw IllegalStateException("StopIdQuery kind $kind")
    }

    override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        val join = entity as TransitStopRouteJoin
        statement.bindString(1, join.primaryCode)
        statement.bindString(2, join.routeId)
    }
}
