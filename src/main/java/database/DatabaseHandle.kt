package database

/** The Room database the decompiled DAOs run their statements on. */
typealias DatabaseHandle = androidx.room.RoomDatabase
