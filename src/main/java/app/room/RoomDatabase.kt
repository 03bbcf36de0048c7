package app.room

/** Room's RoomDatabase under the name its importers use. */
typealias RoomDatabase = androidx.room.RoomDatabase
