package androidx.room.util

/** DatabaseQueries under the name its importers use. */
typealias DBUtil = util.DatabaseQueries
