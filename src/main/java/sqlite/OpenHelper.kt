package sqlite

/** AndroidX SQLite's open helper, under the name these callers import. */
typealias OpenHelper = androidx.sqlite.db.SupportSQLiteOpenHelper
