package listeners

/** AndroidX SQLite's open-helper callback, under the name these callers import. */
typealias ChipListener = androidx.sqlite.db.SupportSQLiteOpenHelper.Callback
