package tracking

/** AndroidX SQLite's open helper, under the name these callers import. */
typealias InvalidationTracker = androidx.sqlite.db.SupportSQLiteOpenHelper
