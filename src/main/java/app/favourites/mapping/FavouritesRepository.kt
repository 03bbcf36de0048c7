/*
 * Gives reactive and blocking access to stored favourites and keeps them synced with the account.
 * Construction starts two subscriptions: every user change goes to AccountChangeHandler, and, once
 * the app is in the foreground, a timer from FavouritesSyncFunction drives syncFavourites through
 * FavouriteSwitchFunction. Reads run a Room query, turn entities into models, resolve them through
 * the stop lookup and then apply FavouriteTypeFilter. Several members cast dependencies to
 * concrete Room and account classes, so other implementations fail with ClassCastException.
 */
package app.favourites.mapping

import app.account.model.AccountSource2
import app.account.model.UserInfo
import app.appstate.RemoteConfig
import app.config4.AppClientConfig
import app.favourites.api.AnalyticsTracker
import app.favourites.api.EventSink
import app.favourites.api.EventTracker
import app.favourites.api.FavouritesStore
import app.favourites.api.StopLookup
import co.zenbevo.android.lib.persistence.store.StoreManager
import app.scheduling.WorkCallable
import app.util3.RoomQueryFactory
import app.work.DispatchCallable
import androidx.room.rxjava3.RxRoom
import co.zenbevo.android.lib.account_api.impl.ZenbeVoUserManager
import co.zenbevo.android.lib.favourites_api.impl.UserFavouritesSyncFunction
import co.zenbevo.android.lib.favourites_api.impl.room.ZenbeVoFavouritesRoomStore
import co.zenbevo.android.lib.favourites_api.model.FavouriteItemModel
import co.zenbevo.android.lib.favourites_api.model.FavouriteModel
import co.zenbevo.android.lib.favourites_api.model.FavouriteType
import co.zenbevo.android.lib.lifecycle_utx.appState.ZenbeVoAppStateObserver
import co.zenbevo.android.lib.transit_api.impl.room.ZenbeVoTransitStopRoomStore
import co.zenbevo.android.lib.transit_api.model.TransitStopModel
import favourites.entity.FavouriteEntity
import favourites.room.FavouriteQueryCallable
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.completable.CompletableToSingle
import io.reactivex.rxjava3.internal.operators.observable.ObservableElementAtSingle
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnError
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSubscribe
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMapCompletable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import com.google.android.gms.internal.measurement.E1_2

/**
 * Creating an instance starts the sync subscriptions in init.
 */
class FavouritesRepository(
    val favouritesStore: FavouritesStore,
    /**
     * Finds information about the provided favourites. For example the transit stop model
     * required for a [FavouriteModel].
     */
    val stopLookup: StopLookup,
    val favouriteMapper: TicketNoteItem,
    val settings: AppClientConfig,
    val accountProvider: AccountSource2,
    val preferenceStore: StoreManager,
    val eventSink: EventSink,
    remoteConfig: RemoteConfig
) : AnalyticsTracker,
    EventTracker {

    /**
     * Starts at false and replays its latest value to each new subscriber.
     */
    val loadingSubject = BehaviorSubject.createDefault(false)

    /** The user's and the global stores, as the favourites sync reads them. */
    val storeManager: StoreManager get() = preferenceStore

    /** The stores of the favourites' stops and places ([stopLookup]). */
    val contentStores: StopLookup get() = stopLookup

    /**
     * Sync favourites on user changes and, while enabled, at the configured refresh interval.
     */
    init {
        val disposable = CompositeDisposable()
        val userManager = accountProvider as ZenbeVoUserManager
        val changed = userManager.observeUserChanges()
        // flatMapCompletable subscribes to each handler's completable as its change arrives, so
        // handlers for consecutive changes can run at the same time.
        val completable: Completable = changed.flatMapCompletable(AccountChangeHandler(this, 0) as Function<Boolean, Completable>)
        val scheduler = Schedulers.io()
        // subscribe() has no error callback, so an error ends this chain and goes to RxJava's
        // global error handler.
        val disposable1 = completable.subscribeOn(scheduler).subscribe()
        disposable.add(disposable1)
        // distinctUntilChanged then filter passes each entry into the foreground once: states F,
        // F, B, F become F, B, F and then F, F.
        val observable = (remoteConfig as ZenbeVoAppStateObserver).states
            .distinctUntilChanged()
            .filter(FavouriteStateFilters.stateFilter)
        val config = settings.config
        // throttleFirst drops foreground entries that fall within the refresh interval of the last
        // one kept. combineLatest emits only after both streams have emitted, then on each new
        // value from either, passing on the user-change flag. switchMap replaces the running
        // timer, so each emission restarts the refresh from zero.
        @Suppress("UNCHECKED_CAST")
        val on = Observable.combineLatest(
            observable.throttleFirst(config.favouritesForegroundRefreshIntervalSecs, TimeUnit.SECONDS),
            userManager.observeUserChanges(),
            FavouriteStateFilters.stateCombiner
        )
            .switchMap(FavouritesSyncFunction(this, 0) as Function<Boolean, ObservableSource<Any>>)
            .observeOn(scheduler)
        // switchMapSingle starts a sync on each tick and disposes a sync still running when the
        // next tick arrives.
        @Suppress("UNCHECKED_CAST")
        val disposable2 = on
            .switchMapSingle(FavouriteSwitchFunction(this, 0) as Function<Any, SingleSource<Any>>)
            .subscribe()
        disposable.add(disposable2)
    }

    /**
     * Emits the favourites of the given type, or all of them when type is null, each time Room
     * reports a change to the Favourite table; rows with deleted set are left out.
     */
    fun favouritesOfType(type: FavouriteType?): ObservableMap<*, *> {
        val store = favouritesStore as ZenbeVoFavouritesRoomStore
        val observable = if (type != null) {
            val dao = store.favouriteDao()
            // The count passed equals the number of placeholders in the SQL, and the type column
            // is compared with the enum's ordinal, so the constants' order matters.
            val query = RoomQueryFactory.acquire(1, "SELECT * FROM Favourite WHERE deleted = 0 AND type = ?")
            // Binds the type's ordinal to the query's placeholder
            query.bindLong(1, type.ordinal.toLong())
            // RxRoom runs the callable on subscribe and again after each invalidation of the
            // Favourite table; false means no transaction.
            RxRoom.createObservable(dao.database, false, arrayOf("Favourite"), FavouriteQueryCallable(dao, query, 2))
        } else {
            val dao = store.favouriteDao()
            val query = RoomQueryFactory.acquire(0, "SELECT * FROM Favourite WHERE deleted = 0")
            RxRoom.createObservable(dao.database, false, arrayOf("Favourite"), FavouriteQueryCallable(dao, query, 1))
        }
        val scheduler = Schedulers.io()
        val map = observable
            .observeOn(scheduler)
            .subscribeOn(scheduler)
            .map { entities -> ZenbeVoFavouritesRoomStore.toFavouriteModels(store, entities as List<FavouriteEntity>) }
        @Suppress("UNCHECKED_CAST")
        val items = map.flatMapSingle(FavouritesSyncFunction(this, 1) as Function<Any, SingleSource<Any>>)
        // Each resolved list then passes through FavouriteTypeFilter built from the same type,
        // null included.
        return ObservableMap(items, FavouriteTypeFilter(type))
    }

    /**
     * The cast is unchecked, so the element type rests on the lookup and filter stages above.
     */
    @Suppress("UNCHECKED_CAST")
    override fun observeFavourites(type: FavouriteType?): Observable<List<FavouriteItemModel>> =
        favouritesOfType(type) as Observable<List<FavouriteItemModel>>

    /** Every stored favourite, again whenever the favourites change (as [observeFavourites] with no type). */
    val favourites: Observable<List<FavouriteItemModel>> get() = observeFavourites(null)

    /**
     * Blocks the caller on two futures, and an exception from either task reaches the caller
     * wrapped in ExecutionException. Example: stops A and B at positions 2 and 0, looked up as [A,
     * B], come back as [B, A].
     */
    fun loadTransitStopFavourites(): List<FavouriteItemModel.TransitStop> {
        val store = favouritesStore as ZenbeVoFavouritesRoomStore
        @Suppress("UNCHECKED_CAST")
        val favourites = store.threadPool.submit(WorkCallable(6, store)).get() as List<FavouriteModel>
        val lookup = stopLookup as RoomStopLookup
        // Only transit-stop favourites supply ids, while the matching below searches all
        // favourites by itemId; an empty id list is still passed to the lookup.
        val stopIds = favourites
            .filter { favouriteModel -> favouriteModel.type == FavouriteType.TRANSIT_STOP }
            .map { favouriteModel -> favouriteModel.itemId }
        val stopStore = lookup.repository as ZenbeVoTransitStopRoomStore
        // A new single-thread executor serves each call, and finally shuts it down even when the
        // lookup throws, letting its thread end.
        val stopExecutor = Executors.newSingleThreadExecutor()
        @Suppress("UNCHECKED_CAST")
        val stopModels = try {
            stopExecutor.submit(DispatchCallable(stopStore, 14, stopIds)).get() as List<TransitStopModel>
        } finally {
            stopExecutor.shutdown()
        }
        // Stops with no matching favourite are dropped, and only the first favourite with a given
        // itemId is used. The result is ordered by the favourites' positions, not by the lookup's order.
        return stopModels
            .mapNotNull { stopModel ->
                favourites.firstOrNull { favouriteModel ->
                    favouriteModel.itemId == stopModel.id
                }?.let { stopFavourite ->
                    FavouriteItemModel.TransitStop(stopFavourite, stopModel)
                }
            }
            .sortedWith(compareBy { it.position })
    }

    /**
     * Syncs the stored user's favourites; emits true on success and false on failure.
     */
    fun syncFavourites(): SingleDoOnError<Boolean> {
        // observeStoredUserInfo is subscribed on the IO scheduler and only its first item is used;
        // a stream that completes empty makes the sync fail, ending in false.
        val on = (accountProvider as ZenbeVoUserManager).observeStoredUserInfo().subscribeOn(Schedulers.io())
        val single = ObservableElementAtSingle(on, 0L, null)
        @Suppress("UNCHECKED_CAST")
        val completable: Completable = SingleFlatMapCompletable(single, UserFavouritesSyncFunction(this, 1) as Function<UserInfo, CompletableSource>)
        // Consumer 1 sees the sync's own error before it is replaced by false.
        val peek = completable.doOnError(FavouritesSyncConsumer(this, 1))
        val result = CompletableToSingle(peek, null, true).onErrorReturnItem(false)
        val subscribe = SingleDoOnSubscribe(result, FavouritesSyncConsumer(this, 2))
        // Consumer 2 runs when the chain is subscribed, and consumer 3 receives both true and
        // false, since errors were already replaced.
        val success = SingleDoOnSuccess(subscribe, FavouritesSyncConsumer(this, 3))
        // Because errors became false earlier, consumer 4 only sees errors thrown inside the
        // consumers above.
        return SingleDoOnError(success, FavouritesSyncConsumer(this, 4))
    }

    private companion object
}
