package androidx.room.util

/** DatabaseQueries under the name its first-commit importers use. */
typealias CursorUtil = util.DatabaseQueries
