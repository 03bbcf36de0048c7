/*
 * Room database behind the stop store. It builds the SQLite open helper, tracks the TransitStop,
 * TransitStopRouteJoin and TransitRoute tables for change notifications, empties them on request
 * and hands out the three daos. Each dao is created lazily on first access, then reused, and all
 * of them share this database instance.
 */
package co.zenbevo.android.lib.transit_api.impl.room

import android.os.Build
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import favourites.MigrationCallback
import app.settings.RoomDaoHolder
import app.settings.StopRoomDaoHolder

public class ZenbeVoTransitStopRoomStore_Impl : ZenbeVoTransitStopRoomStore() {
  @JvmField
  public val _stopDao: Lazy<ZenbeVoTransitStopRoomDao> = lazy {
    ZenbeVoTransitStopRoomDao(this)
  }

  @JvmField
  public val _routeDao: Lazy<RoomDaoHolder> = lazy {
    RoomDaoHolder(this)
  }

  @JvmField
  public val _stopRouteDao: Lazy<StopRoomDaoHolder> = lazy {
    StopRoomDaoHolder(this)
  }

  public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, MigrationCallback(this), "5cdee7b38b273dee8f02817c5ef3f8d0", "693c4e6a323728e02b7691e106ed75b7")
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    // The !! throws if the configuration has no open helper factory. The helper is built with the
    // configured name and the RoomOpenHelper callback.
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory!!.create(_sqliteConfig)
    return _helper
  }

  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    // There are no shadow or view tables, so only these three tables can be observed.
    // queryStopsWithin watches two of them by these exact names.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "TransitStop",
        "TransitStopRouteJoin", "TransitRoute")
  }

  public override fun clearAllTables() {
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    val _supportsDeferForeignKeys: Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE")
      }
      super.beginTransaction()
      if (_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE")
      }
      _db.execSQL("DELETE FROM `TransitStop`")
      _db.execSQL("DELETE FROM `TransitStopRouteJoin`")
      _db.execSQL("DELETE FROM `TransitRoute`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE")
      }
      // The checkpoint writes the write-ahead log back into the main file. VACUUM cannot run
      // inside a transaction, so it is skipped while an outer one is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    // Each dao maps to an empty list, meaning none of them needs a type converter supplied.
    _typeConvertersMap.put(ZenbeVoTransitStopRoomDao::class.java, emptyList())
    _typeConvertersMap.put(RoomDaoHolder::class.java, emptyList())
    _typeConvertersMap.put(StopRoomDaoHolder::class.java, emptyList())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    // No auto-migration specs are declared, and the method below returns no auto-migrations.
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun getStopDao(): ZenbeVoTransitStopRoomDao = _stopDao.value

  public override fun getRouteDao(): RoomDaoHolder = _routeDao.value

  public override fun getStopRouteDao(): StopRoomDaoHolder = _stopRouteDao.value
}
