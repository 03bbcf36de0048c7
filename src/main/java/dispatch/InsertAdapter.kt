package dispatch

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import transit.room.TransitRouteModelRoom
import transit.room.TransitStopRouteJoin

/**
 * The transit store's insert-or-replace adapters: kind 9 writes TransitRoute rows (the route
 * DAO), kind 10 writes TransitStopRouteJoin rows (the stop-route DAO). [flag] is carried as the
 * DAOs pass it and changes nothing here.
 */
class InsertAdapter(database: RoomDatabase, val kind: Int, val flag: Boolean) : EntityInsertionAdapter<Any>(database) {

    override fun createQuery(): String = when (kind) {
        9 -> "INSERT OR REPLACE INTO `TransitRoute` (`routeId`,`name`,`colorHexCode`,`textColorHexCode`,`destination`) VALUES (?,?,?,?,?)"
        10 -> "INSERT OR REPLACE INTO `TransitStopRouteJoin` (`routeId`,`primaryCode`,`order`) VALUES (?,?,?)"
        else -> throw IllegalStateException("InsertAdapter kind $kind")
    }

    /** Binds the row's columns in createQuery's order, 1-based; null columns bind NULL. */
    override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        when (kind) {
            9 -> {
                val route = entity as TransitRouteModelRoom
                statement.bindString(1, route.routeId)
                statement.bindString(2, route.name)
                route.colorHexCode?.let { statement.bindString(3, it) } ?: statement.bindNull(3)
                route.textColorHexCode?.let { statement.bindString(4, it) } ?: statement.bindNull(4)
                route.destination?.let { statement.bindString(5, it) } ?: statement.bindNull(5)
            }
            10 -> {
                val join = entity as TransitStopRouteJoin
                statement.bindString(1, join.routeId)
                statement.bindString(2, join.primaryCode)
                statement.bindLong(3, join.order.toLong())
            }
            else -> throw IllegalStateException("InsertAdapter kind $kind")
        }
    }
}
