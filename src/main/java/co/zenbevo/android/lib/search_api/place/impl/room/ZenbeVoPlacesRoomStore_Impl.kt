/*
 * Concrete Room database behind the places store, watching only the Place table. It supplies a
 * lazily built PlaceDao, and the open helper is built on PlacesSchemaDelegate. It reports no
 * auto-migrations, no required auto-migration specs and no type converters.
 */
package co.zenbevo.android.lib.search_api.place.impl.room

import app.place.data.PlaceDao
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration as OpenHelperConfiguration
import schema.PlacesSchemaDelegate
import kotlin.reflect.KClass

import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap

class ZenbeVoPlacesRoomStore_Impl : ZenbeVoPlacesRoomStore() {
    /**
     * Built on the first placeDao() call and reused after that, so every caller shares one dao
     * bound to this database.
     */
    @JvmField
    val placeDaoHolder: Lazy<PlaceDao> = lazy {
        PlaceDao(this@ZenbeVoPlacesRoomStore_Impl)
    }

    override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(this, HashMap<String, String>(0),
      HashMap<String, Set<String>>(0), "Place")

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
      // The two strings are passed as the identity and legacy hashes that RoomOpenHelper compares
      // with the schema stored on disk.
      val _openHelper = RoomOpenHelper(config, PlacesSchemaDelegate(this), "a0953cb0ab05bab81879133bcc800830", "df50699674cfd9f5af5dfe1b81226517")
      val _sqliteConfig = OpenHelperConfiguration(config.context, config.name, _openHelper, false, false)
      // Throws if the configuration carries no open helper factory.
      return config.sqliteOpenHelperFactory!!.create(_sqliteConfig)
    }

    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = ArrayList<Migration>()

    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()

    override fun clearAllTables() {
      // Deletes every row from Place, the only table this database clears.
      super.performClear(false, "Place")
    }

    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
      val _typeConvertersMap = HashMap<Class<*>, List<Class<*>>>()
      _typeConvertersMap[PlaceDao::class.java] = emptyList()
      return _typeConvertersMap
    }

    override fun placeDao(): PlaceDao = placeDaoHolder.value
}
