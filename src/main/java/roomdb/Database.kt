package roomdb

/** Room's database under the name its first-commit importers use. */
typealias Database = androidx.room.RoomDatabase
