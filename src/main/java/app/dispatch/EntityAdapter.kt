/*
 * Room insertion adapter for WorkTag rows: createQuery picks the SQL by kind, and bind fills its
 * two placeholders from the entity.
 */
package app.dispatch

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import androidx.work.impl.model.WorkTag

/** Kind 6 inserts work tags (WorkManager's WorkTagDao), an existing one kept. */
class EntityAdapter(database: RoomDatabase, private val kind: Int) : EntityInsertionAdapter<Any>(database) {
    /**
     * Other kinds throw when Room first asks for the SQL.
     */
    override fun createQuery(): String = when (kind) {
        6 -> "INSERT OR IGNORE INTO `WorkTag` (`tag`,`work_spec_id`) VALUES (?,?)"
        else -> throw IllegalStateException("EntityAdapter kind $kind")
    }

    /**
     * Binds tag, then work_spec_id, to match the column order.
     */
    override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        val tag = entity as WorkTag
        statement.bindString(1, tag.tag)
        statement.bindString(2, tag.workSpecId)
    }
}
