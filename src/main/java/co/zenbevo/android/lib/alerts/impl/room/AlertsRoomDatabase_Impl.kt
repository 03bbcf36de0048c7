package co.zenbevo.android.lib.alerts.impl.room

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import kotlin.reflect.KClass
import alerts3.ActionModeCallbackWrapper
import alerts3.RemoteConfigDelegate

internal class AlertsRoomDatabase_Impl : AlertsRoomDatabase() {

    /**
     * lazy is synchronized by default, so the DAO is built once on first access and then reused.
     */
    private val _alertStatusDao = lazy {
        AlertDao(this)
    }

    /**
     * Schema version 4: the alerts and alert types as JSON (earlier versions kept them in columns;
     * the database is a cache of the server's alerts, so an older one is dropped and rebuilt).
     */
    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val delegate = object : RoomOpenHelper.Delegate(4) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `alert` (`alertId` TEXT NOT NULL, `json` TEXT NOT NULL, `dismissed` INTEGER NOT NULL, PRIMARY KEY(`alertId`))")
                db.execSQL("CREATE TABLE IF NOT EXISTS `alert_type` (`topic` TEXT NOT NULL, `json` TEXT NOT NULL, PRIMARY KEY(`topic`))")
            }

            override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `alert`")
                db.execSQL("DROP TABLE IF EXISTS `alert_type`")
            }

            override fun onCreate(db: SupportSQLiteDatabase) {
            }

            override fun onOpen(db: SupportSQLiteDatabase) {
                // Room's change tracking needs its table on each open connection.
                internalInitInvalidationTracker(db)
            }
        }
        val openHelper = RoomOpenHelper(config, delegate, "c1a7e2b4d3f5a6978812b3c4d5e6f701", "0f1e2d3c4b5a69788796a5b4c3d2e1f0")
        val sqliteConfig = SupportSQLiteOpenHelper.Configuration(config.context, config.name, openHelper, false, false)
        return config.sqliteOpenHelperFactory!!.create(sqliteConfig)
    }

    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, HashMap<String, String>(0), HashMap<String, Set<String>>(0), "alert", "alert_type")

    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = ArrayList()

    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> = HashSet()

    override fun clearAllTables() {
        super.performClear(false, "alert", "alert_type")
    }

    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> =
        hashMapOf(AlertDao::class.java to emptyList())

    override fun alertStatusDao(): AlertDao {
        return _alertStatusDao.value
    }
}
