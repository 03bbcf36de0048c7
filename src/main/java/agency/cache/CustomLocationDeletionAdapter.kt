package agency.cache

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

/**
 * Deletes custom_location rows by their primary key, `id`, from [CustomLocationEntity] values:
 * the deletion adapter that [AgencyCleanupTask]'s last kind hands its keys to.
 */
class CustomLocationDeletionAdapter(database: RoomDatabase) : EntityDeletionOrUpdateAdapter<Any>(database) {
    override fun createQuery(): String = "DELETE FROM `custom_location` WHERE `id` = ?"

    override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        statement.bindString(1, (entity as CustomLocationEntity).id)
    }
}
