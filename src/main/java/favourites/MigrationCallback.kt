package favourites

import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import co.zenbevo.android.lib.transit_api.impl.room.ZenbeVoTransitStopRoomStore

/**
 * Schema (version 2) of the transit stop database "UTTransitStopDB": the TransitStop table with
 * the columns the stop insert and queries name (the header's description, grouping scheme and
 * custom links, the icon and links as JSON text), the TransitRoute table and the TransitStopRouteJoin
 * table that orders each stop's routes.
 */
class MigrationCallback(val database: ZenbeVoTransitStopRoomStore) : RoomOpenHelper.Delegate(2) {
    override fun createAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `TransitStop` (`primaryCode` TEXT NOT NULL, `type` TEXT NOT NULL, `name` TEXT NOT NULL, `bearing` INTEGER, `stopIndicator` TEXT, `allowFutureSchedules` INTEGER NOT NULL DEFAULT 1, `icon` TEXT, `active` INTEGER NOT NULL, `journeyNodeId` TEXT NOT NULL, `isHighDensity` INTEGER NOT NULL, `description` TEXT, `groupingScheme` TEXT, `customLinks` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, PRIMARY KEY(`primaryCode`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `TransitRoute` (`routeId` TEXT NOT NULL, `name` TEXT NOT NULL, `colorHexCode` TEXT, `textColorHexCode` TEXT, `destination` TEXT, PRIMARY KEY(`routeId`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `TransitStopRouteJoin` (`routeId` TEXT NOT NULL, `primaryCode` TEXT NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`routeId`, `primaryCode`))")
    }

    override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `TransitStop`")
        db.execSQL("DROP TABLE IF EXISTS `TransitRoute`")
        db.execSQL("DROP TABLE IF EXISTS `TransitStopRouteJoin`")
    }

    override fun onCreate(db: SupportSQLiteDatabase) {
    }

    override fun onOpen(db: SupportSQLiteDatabase) {
        // Room's change tracking needs its table on each open connection.
        database.initInvalidationTracker(db)
    }
}
