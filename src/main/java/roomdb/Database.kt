package roomdb

/** Room's database under the name its importers use. */
typealias Database = androidx.room.RoomDatabase
