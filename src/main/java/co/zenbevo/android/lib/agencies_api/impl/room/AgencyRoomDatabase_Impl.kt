/*
 * Builds the Room plumbing for the agency store. createOpenHelper gives Room a delegate that
 * creates or drops the two tables and starts change tracking on each open. The invalidation
 * tracker watches the same two tables, and clearAllTables empties them. The DAO is built lazily,
 * once per database instance, and every agencyDao call shares it. No auto-migrations or migration
 * specs are declared.
 */
package co.zenbevo.android.lib.agencies_api.impl.room

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import kotlin.reflect.KClass

/**
 * The agency store's database as Room finds it by name: schema version 6 (the last of
 * TransitDbMigrations), the agency and custom location tables that CustomLocationDao reads and
 * writes.
 */
internal class AgencyRoomDatabase_Impl : AgencyRoomDatabase() {

    /**
     * Lazy, so the DAO is built on the first agencyDao call rather than while the database object
     * is being constructed, and later calls get the same instance.
     */
    private val _agencyDao = lazy {
        CustomLocationDao(this)
    }

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // The 6 is the schema version the helper checks against the version stored in the database
        // file when it opens it.
        val delegate = object : RoomOpenHelper.Delegate(6) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                // IF NOT EXISTS makes a repeat run on an existing file leave the tables and their
                // rows alone. JSON-holding columns such as presences, customLinks and
                // centreLocation are plain TEXT here.
                db.execSQL("CREATE TABLE IF NOT EXISTS `agency` (`agencyId` TEXT NOT NULL, `name` TEXT NOT NULL, `logoUrl` TEXT, `iconUrl` TEXT, `bgImageUrl` TEXT, `primaryColor` TEXT NOT NULL, `primaryColorCompliment` TEXT NOT NULL, `secondaryColor` TEXT, `secondaryColorCompliment` TEXT, `presences` TEXT NOT NULL, `displayName` TEXT, `subtitle` TEXT, `marketDescription` TEXT, `operatingAreaName` TEXT, `operatingArea` TEXT, `centreLocation` TEXT, `customLinks` TEXT NOT NULL, `_links` TEXT, `order` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`agencyId`))")
                db.execSQL("CREATE TABLE IF NOT EXISTS `custom_location` (`id` TEXT NOT NULL, `agencyId` TEXT NOT NULL, `category` TEXT, `name` TEXT NOT NULL, `body` TEXT NOT NULL, `displayStartDate` INTEGER, `displayEndDate` INTEGER, `customLinks` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `iconKey` TEXT, `iconBackgroundColorHexCode` TEXT, `iconTintColorHexCode` TEXT, `iconStopDensity` INTEGER, `journeyNodeId` TEXT NOT NULL, `imageUrl` TEXT, PRIMARY KEY(`id`))")
            }

            override fun dropAllTables(db: SupportSQLiteDatabase) {
                // Drops both tables, so a following createAllTables rebuilds them empty.
                db.execSQL("DROP TABLE IF EXISTS `agency`")
                db.execSQL("DROP TABLE IF EXISTS `custom_location`")
            }

            // Nothing beyond createAllTables runs when the file is first created.
            override fun onCreate(db: SupportSQLiteDatabase) {
            }

            override fun onOpen(db: SupportSQLiteDatabase) {
                // Room's change tracking needs its table on each open connection.
                internalInitInvalidationTracker(db)
            }
        }
        // The two strings are identity hashes the helper compares with the one recorded in the
        // file, and a mismatch makes Room refuse the file.
        val openHelper = RoomOpenHelper(config, delegate, "a6e0c1d2b3f4a5968778695a4b3c2d1e", "e1d2c3b4a5968778695a4b3c2d1e0f6a")
        val sqliteConfig = SupportSQLiteOpenHelper.Configuration(config.context, config.name, openHelper, false, false)
        // The !! throws if the configuration carries no SQLite open helper factory.
        return config.sqliteOpenHelperFactory!!.create(sqliteConfig)
    }

    /**
     * No view or shadow-table mappings exist, so only agency and custom_location changes reach
     * observers.
     */
    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, HashMap<String, String>(0), HashMap<String, Set<String>>(0), "agency", "custom_location")

    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = ArrayList()

    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> = HashSet()

    override fun clearAllTables() {
        // The false says there are no foreign keys to defer while the rows of both tables are
        // deleted.
        super.performClear(false, "agency", "custom_location")
    }

    /**
     * Registers the DAO with an empty list of required type converters.
     */
    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> =
        hashMapOf(CustomLocationDao::class.java to emptyList())

    override fun agencyDao(): CustomLocationDao {
        return _agencyDao.value
    }
}
