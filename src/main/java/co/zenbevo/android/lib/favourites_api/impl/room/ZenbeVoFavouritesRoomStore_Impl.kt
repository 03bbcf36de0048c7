/*
 * Supplies the concrete database behind ZenbeVoFavouritesRoomStore. It builds the SQLite open
 * helper, tracks the single Favourite table for invalidation, and hands out one FavouriteDao that
 * is created lazily on first request. It declares no type converters, auto-migration specs or
 * auto-migrations.
 */
package co.zenbevo.android.lib.favourites_api.impl.room

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteOpenHelper
import favourites.room.FavouriteDao
import favouritesroom.FavouritesOpenCallback

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
internal class ZenbeVoFavouritesRoomStore_Impl : ZenbeVoFavouritesRoomStore() {
  private val _favouriteDao: Lazy<FavouriteDao> = lazy { FavouriteDao(this) }

  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // RoomOpenHelper checks the opened database against the two identity strings given here.
    val _openCallback = RoomOpenHelper(config, FavouritesOpenCallback(this, 0), "3f45b1c59b8f25ebc72e7e9fe1b15a42", "65ef6fc28d1a84a4b53152943a4fd7b5")
    val _helperConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).noBackupDirectory(false).allowDataLossOnRecovery(false).build()
    // config.sqliteOpenHelperFactory must be set, or the !! throws NullPointerException.
    return config.sqliteOpenHelperFactory!!.create(_helperConfig)
  }

  protected override fun createInvalidationTracker(): InvalidationTracker =
      InvalidationTracker(this, HashMap(0), HashMap(0), "Favourite")

  override fun clearAllTables() {
    // Clears only Favourite, the one table this database tracks.
    super.performClear(false, "Favourite")
  }

  override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap = HashMap<Class<*>, List<Class<*>>>()
    _typeConvertersMap.put(FavouriteDao::class.java, emptyList())
    return _typeConvertersMap
  }

  override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations = ArrayList<Migration>()
    return _autoMigrations
  }

  /**
   * Every call returns the same DAO instance, which is created on the first call.
   */
  public override fun favouriteDao(): FavouriteDao = _favouriteDao.value
}
