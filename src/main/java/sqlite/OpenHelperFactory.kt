package sqlite

/** AndroidX SQLite's open-helper factory, under the name these callers import. */
typealias OpenHelperFactory = androidx.sqlite.db.SupportSQLiteOpenHelper.Factory
