/*
 * Declares the Room database for favourites and the conversions between stored FavouriteEntity
 * rows and FavouriteModel values. Timestamps are stored as epoch milliseconds and read back as UTC
 * ZonedDateTime values. When a model has no order, its list index is stored in its place.
 * replaceFavourites and saveFavourite convert models with toEntity and write them as Completables
 * subscribed on the io scheduler, while the subclass supplies the DAO through favouriteDao.
 */
package co.zenbevo.android.lib.favourites_api.impl.room

import androidx.room.RoomDatabase
import app.work.DispatchCallable
import co.zenbevo.android.lib.favourites_api.model.FavouriteListModel
import co.zenbevo.android.lib.favourites_api.model.FavouriteModel
import favouritesapi.FavouritesStore
import favouritesentity.FavouriteEntity
import favourites.room.FavouriteDao
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.time.Clock
import java.time.Instant
import java.time.ZoneOffset
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

internal abstract class ZenbeVoFavouritesRoomStore : RoomDatabase(), FavouritesStore, KoinComponent {
    /** Room's change tracking on a newly opened connection, for the schema delegate that opens it. */
    fun initInvalidationTracker(db: androidx.sqlite.db.SupportSQLiteDatabase) = internalInitInvalidationTracker(db)

    /**
     * Koin resolves this on first read, so a Clock must be registered in the Koin context by then,
     * or the read fails.
     */
    val clock: Clock by inject()
    val threadPool: ExecutorService by lazy { Executors.newCachedThreadPool() }

    abstract fun favouriteDao(): FavouriteDao

    /** The favourites table's DAO ([favouriteDao]). */
    fun dao(): FavouriteDao = favouriteDao()

    /** The clock that stamps changes ([clock]), read when asked. */
    val clockProvider: Lazy<Clock>
        get() = lazy { clock }

    companion object {
        /** [model] placed at [position] in the user's list. */
        fun withPosition(model: FavouriteModel, position: Int): FavouriteModel = model.copy(order = position)

        /**
         * Maps each entity into a new mutable ArrayList and keeps the list order.
         */
        fun toFavouriteModels(favourites: ZenbeVoFavouritesRoomStore, entities: List<FavouriteEntity>)
                : ArrayList<FavouriteModel> {
            return entities.mapTo(ArrayList(), ::toFavouriteModel)
        }

        /** One row as the app's favourite model, as the favourites read (WorkCallable kind 6) maps each row. */
        fun toFavourite(entity: FavouriteEntity): FavouriteModel = toFavouriteModel(entity)

        private fun toFavouriteModel(entity: FavouriteEntity): FavouriteModel {
            val id = entity.favouriteId
            // Example: a createdTimestamp of 0 becomes 1970-01-01T00:00Z. The zone is fixed to
            // UTC, so the device time zone does not change the result.
            val created = Instant.ofEpochMilli(entity.createdTimestamp).atZone(ZoneOffset.UTC)
            val modified = Instant.ofEpochMilli(entity.modifiedTimestamp).atZone(ZoneOffset.UTC)
            val order = entity.listOrder
            val type = entity.type
            val deleted = entity.deleted
            val placeId = entity.itemId
            val label = entity.name
            return FavouriteModel(favouriteId = id,
                    itemId = placeId,
                    name = label,
                    createdTimestamp = created,
                    modifiedTimestamp = modified,
                    order = order,
                    type = type,
                    deleted = deleted)
        }

        /**
         * The id is upper-cased with Locale.ROOT, so the stored key does not depend on the device
         * locale. A model whose order is null, given index 2, is stored with listOrder 2. The
         * final constructor argument is always false here.
         */
        fun toEntity(model: FavouriteModel, index: Int): FavouriteEntity = model.run {
            FavouriteEntity(
                    favouriteId.uppercase(Locale.ROOT),
                    itemId,
                    name,
                    type,
                    createdTimestamp.toInstant().toEpochMilli(),
                    modifiedTimestamp.toInstant().toEpochMilli(),
                    order ?: index,
                    deleted,
                    false)
        }
    }

    fun replaceFavourites(serverFavourites: FavouriteListModel): Completable {
        val dao = favouriteDao()
        // Each server item's position in the list becomes its fallback order.
        // DispatchCallable(dao, 4, ...) runs on the io scheduler only when the returned
        // Completable is subscribed, and nothing is written before that.
        val entityList = serverFavourites.items.mapIndexed { index, model ->
            ZenbeVoFavouritesRoomStore.toEntity(model, index)
        }
        return Completable.fromCallable(DispatchCallable(dao, 4, entityList))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
    }

    /** Writes [model] at list position [index] (insert or replace), on the io scheduler. */
    fun saveFavourite(model: FavouriteModel, index: Int): Completable {
        val dao = favouriteDao()
        return Completable.fromAction { dao.insertAdapter.insert(listOf(ZenbeVoFavouritesRoomStore.toEntity(model, index))) }
                .subscribeOn(Schedulers.io())
    }
}
