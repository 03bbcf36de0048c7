package tasks

import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import app.settings.StopRoomDaoHolder
import co.zenbevo.android.lib.transit_api.impl.room.ZenbeVoTransitStopRoomDao
import java.util.concurrent.Callable

/**
 * Deletes the transit store's rows for a group of stops, in one transaction: kind 10 the
 * stop-route joins of [ids] (on the stop-route DAO), kind 11 the stops themselves (on the stop
 * DAO). [ids] are stop primary codes, at most SQLite's 999 bound arguments. [flag] is carried as
 * the caller passes it and changes nothing here.
 */
class RoomCallable(val kind: Int, val ids: List<*>, val dao: Any, val flag: Boolean) : Callable<Unit> {

    override fun call() {
        val (database, table) = when (kind) {
            10 -> (dao as StopRoomDaoHolder).db to "TransitStopRouteJoin"
            11 -> (dao as ZenbeVoTransitStopRoomDao).db to "TransitStop"
            else -> throw IllegalStateException("RoomCallable kind $kind")
        }
        deleteByPrimaryCodes(database, table)
    }

    private fun deleteByPrimaryCodes(database: RoomDatabase, table: String) {
        val builder = StringBuilder("DELETE FROM $table WHERE primaryCode IN (")
        appendPlaceholders(builder, ids.size)
        builder.append(")")
        database.assertNotSuspendingTransaction()
        val statement = database.compileStatement(builder.toString())
        ids.forEachIndexed { index, id -> statement.bindString(index + 1, id as String) }
        database.beginTransaction()
        try {
            statement.executeUpdateDelete()
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }
}
