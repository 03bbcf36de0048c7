package favouritesroom

import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import co.zenbevo.android.lib.favourites_api.impl.room.ZenbeVoFavouritesRoomStore

/**
 * Schema of the favourites database: the one Favourite table, its columns as the DAO's insert and
 * query statements name them (the type as its ordinal, timestamps as epoch millis, booleans as 0
 * or 1). The favourite id is the key, stored upper-cased.
 */
internal class FavouritesOpenCallback(
    val database: ZenbeVoFavouritesRoomStore,
    val kind: Int
) : RoomOpenHelper.Delegate(1) {
    override fun createAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `Favourite` (`favouriteId` TEXT NOT NULL, `itemId` TEXT NOT NULL, `name` TEXT NOT NULL, `type` INTEGER NOT NULL, `createdTimestamp` INTEGER NOT NULL, `modifiedTimestamp` INTEGER NOT NULL, `listOrder` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, `synced` INTEGER NOT NULL, PRIMARY KEY(`favouriteId`))")
    }

    override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `Favourite`")
    }

    override fun onCreate(db: SupportSQLiteDatabase) {
    }

    override fun onOpen(db: SupportSQLiteDatabase) {
        // Room's change tracking needs its table on each open connection.
        database.initInvalidationTracker(db)
    }
}
