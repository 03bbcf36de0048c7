/*
 * Maps values in the favourites sync pipeline as an RxJava Function, dispatching on step. Step 0
 * turns the sign-in state into a Completable: signed in, it either requests a first sync or
 * schedules the periodic background worker; signed out, it clears the stored favourites and
 * places. Step 1 enriches favourites with custom locations, step 2 writes the server list into the
 * favourites store, and later steps load the full items for the server list. The owner's members
 * are cast to concrete types, so a mismatched owner fails with ClassCastException.
 */
package app.favourites.mapping

import agency.cache.CustomLocationRepository
import app.customlocation.CustomLocationRoomStore
import app.debug.DebugTrace
import app.functions.IndexedFunction
import app.logging2.LogMessage
import app.logging2.Logger2
import app.mappers.IndexedMapper
import app.persistence.AppStoreManager
import app.settings.AppSettings
import app.settings.SettingsRepository
import app.util2.PreferenceStreams
import app.util3.ClassResolver
import androidx.work.impl.WorkManagerImpl
import co.zenbevo.android.lib.favourites_api.impl.ZenbeVoFavouritesWorker
import co.zenbevo.android.lib.favourites_api.impl.room.ZenbeVoFavouritesRoomStore
import co.zenbevo.android.lib.favourites_api.model.FavouriteListModel
import co.zenbevo.android.lib.favourites_api.model.FavouriteModel
import co.zenbevo.android.lib.favourites_api.model.FavouriteType
import co.zenbevo.android.lib.logging.LogLevel
import co.zenbevo.android.lib.persistence.store.StoreManager
import co.zenbevo.android.lib.search_api.place.impl.room.ZenbeVoPlacesRoomStore
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Date

class FavouritesSyncMapper(val owner: BaseViewModel, val step: Int) : Function<Any, Any> {

    override fun apply(arg: Any): Any{
        when (this.step) {
            0 -> {
                val signedIn = arg as Boolean
                if (signedIn) {
                    val settings = (owner.settings as SettingsRepository).current() as AppSettings
                    // When favouritesSyncDisabled is true, no periodic work is scheduled. A sync
                    // is requested only while the first-sync flag in the USER store is absent or
                    // false; FavouritesSyncAction's default step sets that flag to true.
                    if (settings.favouritesSyncDisabled) {
                        val scheduler = this.owner.navigation as FavouritesSyncScheduler
                        scheduler.clearFocus()
                        val firstSync = PreferenceStreams.get((this.owner.store as AppStoreManager).get(StoreManager.StoreType.USER), "key_first_sync_successful_1");
                        if (firstSync == null || !firstSync) {
                            scheduler.requestSync()
                        }
                    } else {
                        val scheduler = this.owner.navigation as FavouritesSyncScheduler
                        // If no matching work is found, nothing is enqueued and the signed-in
                        // branch still completes.
                        val favesWork = scheduler.findWork(ZenbeVoFavouritesWorker::class, null);
                        if (favesWork != null) {
                            val level = LogLevel.DEBUG
                            if (Logger2.isEnabled(level)) {
                                val elements = DebugTrace.currentStackTrace("stackTrace")
                                val element = when {
                                    elements.isEmpty() -> null
                                    elements.size <= 4 -> elements[elements.size - 1]
                                    else -> elements[4]
                                }
                                Logger2.log(
                                    LogMessage(
                                        "Starting favourites sync", level, Date(),
                                        Thread.currentThread().id, Thread.currentThread().name, null, null,
                                        FavouritesSyncScheduler::class.java, element?.methodName ?: "n/a", element?.lineNumber ?: -1
                                    )
                                )
                            }
                            // With the UPDATE policy, existing periodic work named
                            // ut_favourites_background_refresh has its request updated instead of
                            // a second copy being added. This means repeated sign-in emissions do
                            // not pile up work.
                            WorkManagerImpl.getInstance(scheduler.manager).enqueueUniquePeriodicWork("ut_favourites_background_refresh", androidx.work.ExistingPeriodicWorkPolicy.UPDATE, favesWork);
                        }
                    }
                    return Completable.complete();
                } else {
                    (this.owner.navigation as FavouritesSyncScheduler).clearFocus()
                    // On sign-out, the favourites table is cleared first and the places table only
                    // after that completes, because andThen subscribes to the second Completable
                    // once the first finishes. Both clears run on the io scheduler.
                    val accountDb = (this.owner.favouritesStore as ZenbeVoFavouritesRoomStore).favouriteDao()
                    val accountClear = Completable
                            .fromCallable {
                                accountDb.clearStatement()
                            }.observeOn(Schedulers.io()).subscribeOn(Schedulers.io())
                    val placeDb = ((this.owner.syncer as FavouritesSyncer).placesStore as ZenbeVoPlacesRoomStore).placeDao()
                    // A failure is logged by FavouritesSyncConsumer step 0 and then swallowed by
                    // onErrorComplete, so sign-out never errors the outer stream.
                    // FavouritesSyncAction step 2 logs only after both clears succeed.
                    return accountClear
                            .andThen(
                                    Completable.fromCallable {
                                        placeDb.clearStatement()
                                    }.subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                            )
                            .doOnError(FavouritesSyncConsumer(this.owner, 0))
                            .doOnComplete(FavouritesSyncAction(this.owner, 2))
                            .onErrorComplete();
                }
            }
            1 -> {
                val favourites = arg as List<FavouriteModel>
                val syncer = owner.syncer as FavouritesSyncer
                val customLocations = favourites.filter { it.type == FavouriteType.CUSTOM_LOCATION }

                // With no custom-location favourites the list passes through unchanged, so both
                // branches yield a Single. Otherwise only the first emission of the
                // custom-location query, keyed by favouriteId, is used, and a stream that ends
                // empty makes firstOrError fail.
                return if (customLocations.isEmpty()) {
                    Single.just(favourites)
                } else {
                    (syncer.customLocationStore as CustomLocationRoomStore).observeCustomLocations(ArrayList(customLocations.map { it.favouriteId })).firstOrError()
                        .map(IndexedFunction(11, favourites, syncer, false))
                }
            }
            2 -> {
                val serverFavourites = arg as FavouriteListModel
                val loggerClass = ClassResolver.classOf(owner)
                val level = LogLevel.DEBUG
                if (Logger2.isEnabled(level)) {
                    val elements = DebugTrace.currentStackTrace("stackTrace")
                    val element = when {
                        elements.isEmpty() -> null
                        elements.size <= 4 -> elements[elements.size - 1]
                        else -> elements[4]
                    }
                    Logger2.log(
                        LogMessage(
                            "=== Applying server favourites -> $serverFavourites", level, Date(),
                            Thread.currentThread().id, Thread.currentThread().name, null, null,
                            loggerClass, element?.methodName ?: "n/a", element?.lineNumber ?: -1
                        )
                    )
                }
                // Returns whatever replaceFavourites produces. The log runs before it, at DEBUG
                // only, and prints the whole server list.
                return (this.owner.favouritesStore as ZenbeVoFavouritesRoomStore).replaceFavourites(serverFavourites);
            }
            else -> {
                val serverFavourites = arg as FavouriteListModel
                // The server list's items are loaded through FavouritesSyncer.loadFavourites, and
                // the result is mapped together with the original server list.
                return (owner.syncer as FavouritesSyncer).loadFavourites(serverFavourites.items).map(IndexedMapper(8, serverFavourites))
            }
        }
    }
}
