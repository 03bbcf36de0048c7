package app.room

/** Room's RoomDatabase under the name its first-commit importers use. */
typealias RoomDatabase = androidx.room.RoomDatabase
