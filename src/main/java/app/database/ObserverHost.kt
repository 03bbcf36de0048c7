package app.database

/** Room's database, whose invalidation tracker holds the table observers, under the name its first-commit importers use. */
typealias ObserverHost = androidx.room.RoomDatabase
