package schema

import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import co.zenbevo.android.lib.search_api.place.impl.room.ZenbeVoPlacesRoomStore

/**
 * Schema of the saved places database: the one Place table, its columns as the place DAO's insert
 * and query statements name them (the links as JSON text, the location as latitude and longitude).
 * The place id is the key.
 */
class PlacesSchemaDelegate(val database: ZenbeVoPlacesRoomStore) : RoomOpenHelper.Delegate(1) {
    override fun createAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `Place` (`placeId` TEXT NOT NULL, `name` TEXT NOT NULL, `region` TEXT, `description` TEXT, `type` TEXT, `category` TEXT, `journeyNodeId` TEXT NOT NULL, `_links` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, PRIMARY KEY(`placeId`))")
    }

    override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `Place`")
    }

    override fun onCreate(db: SupportSQLiteDatabase) {
    }

    override fun onOpen(db: SupportSQLiteDatabase) {
        // Room's change tracking needs its table on each open connection.
        database.initInvalidationTracker(db)
    }
}
