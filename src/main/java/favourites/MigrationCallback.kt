package favourites

import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import co.zenbevo.android.lib.transit_api.impl.room.ZenbeVoTransitStopRoomStore

/**
 * Schema of the transit stop store (version 5, whose 4 to 5 migration adds allowFutureSchedules):
 * the TransitStop table as the stop upsert binds it (type and grouping scheme as their names, icon
 * and custom links as JSON, booleans as 0 or 1, the location as latitude and longitude), the
 * TransitRoute table from TransitRouteModelRoom, and TransitStopRouteJoin from
 * TransitStopRouteJoin, keyed by route and stop and looked up by stop.
 */
internal class MigrationCallback(val database: ZenbeVoTransitStopRoomStore) : RoomOpenHelper.Delegate(5) {
    override fun createAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `TransitStop` (`primaryCode` TEXT NOT NULL, `type` TEXT NOT NULL, `name` TEXT NOT NULL, `bearing` INTEGER, `stopIndicator` TEXT, `allowFutureSchedules` INTEGER NOT NULL, `icon` TEXT, `active` INTEGER NOT NULL, `journeyNodeId` TEXT NOT NULL, `isHighDensity` INTEGER NOT NULL, `description` TEXT, `groupingScheme` TEXT, `customLinks` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, PRIMARY KEY(`primaryCode`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `TransitRoute` (`routeId` TEXT NOT NULL, `name` TEXT NOT NULL, `colorHexCode` TEXT, `textColorHexCode` TEXT, `destination` TEXT, PRIMARY KEY(`routeId`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `TransitStopRouteJoin` (`routeId` TEXT NOT NULL, `primaryCode` TEXT NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`routeId`, `primaryCode`))")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_TransitStopRouteJoin_primaryCode` ON `TransitStopRouteJoin` (`primaryCode`)")
    }

    override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `TransitStop`")
        db.execSQL("DROP TABLE IF EXISTS `TransitRoute`")
        db.execSQL("DROP TABLE IF EXISTS `TransitStopRouteJoin`")
    }

    override fun onCreate(db: SupportSQLiteDatabase) {
    }

    override fun onOpen(db: SupportSQLiteDatabase) {
    }
}
