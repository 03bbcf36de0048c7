/*
 * Room shared delete statement chosen by kind; callers bind the work spec id to its one
 * placeholder.
 */
package app.dispatch

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

/** Kind 19 deletes a work spec's tags (WorkManager's WorkTagDao). */
class SharedStatement(database: RoomDatabase, private val kind: Int) : SharedSQLiteStatement(database) {
    /**
     * Other kinds throw.
     */
    override fun createQuery(): String = when (kind) {
        19 -> "DELETE FROM worktag WHERE work_spec_id=?"
        else -> throw IllegalStateException("SharedStatement kind $kind")
    }
}
