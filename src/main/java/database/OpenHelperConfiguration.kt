package database

/** AndroidX SQLite's open-helper configuration, under the name these callers import. */
typealias OpenHelperConfiguration = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration
