package androidx.room.util

/** DatabaseQueries under the name its importers use. */
typealias CursorUtil = util.DatabaseQueries
