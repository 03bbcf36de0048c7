package tracking

import chips.ChipSelection
import androidx.sqlite.db.SupportSQLiteOpenHelper

/**
 * Opens a SQLite helper from a helper configuration (name, callback, backup and recovery flags),
 * as AndroidX SQLite's open-helper factory does; [ChipSelection]'s second constructor holds that
 * configuration.
 */
interface InvalidationTrackerFactory {
    fun createInvalidationTracker(selection: ChipSelection): SupportSQLiteOpenHelper
}
