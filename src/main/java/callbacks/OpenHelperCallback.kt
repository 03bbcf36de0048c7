package callbacks

/** AndroidX SQLite's open-helper callback, under the name these callers import. */
typealias OpenHelperCallback = androidx.sqlite.db.SupportSQLiteOpenHelper.Callback
