package app.dispatch

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.place.PlaceRoomModel

/**
 * The DAOs' delete adapter; kind 1 deletes a Place row by its key (PlaceDao builds it). Other kinds
 * are not known.
 */
class DeleteAdapter(database: RoomDatabase, val kind: Int) : EntityDeletionOrUpdateAdapter<Any>(database) {
    override fun createQuery(): String = when (kind) {
        1 -> "DELETE FROM `Place` WHERE `placeId` = ?"
        else -> throw IllegalStateException("delete adapter kind $kind")
    }

    override fun bind(statement: SupportSQLiteStatement, entity: Any) = when (kind) {
        1 -> statement.bindString(1, (entity as PlaceRoomModel).placeId)
        else -> throw IllegalStateException("delete adapter kind $kind")
    }
}
