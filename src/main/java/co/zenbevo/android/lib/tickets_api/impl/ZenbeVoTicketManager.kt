/*
 * Keeps the signed-in user's ticket list: it caches the list in the user preferences store,
 * fetches it from the ticket API with the account's token, and publishes ticket state as a stream.
 * Construction subscribes twice to user changes on the io scheduler: one chain runs a sync
 * completable for each change, and the other turns each change into a ticket-state stream that
 * feeds stateSubject. getFromNetwork emits the cached list, or a loading state, before the live
 * API result, which is saved to the store on success. Every network call goes through the account
 * manager's performWithToken or performWithUser and runs on the io scheduler.
 */
package co.zenbevo.android.lib.tickets_api.impl

import app.account.model.AccountSource2
import co.zenbevo.android.lib.account_api.impl.ZenbeVoUserManager
import co.zenbevo.android.lib.models_common.tickets.ActivationInfoModel
import co.zenbevo.android.lib.models_common.tickets.TicketListModel
import co.zenbevo.android.lib.persistence.store.StoreManager
import co.zenbevo.android.lib.tickets_api.model.request.TicketGiftRequest
import config.RemoteConfig
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.core.CompletableSource
import app.resource.ValueHolder
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import java.time.Clock
import optional.EmptyMaybe
import optional.ListToMaybe
import app.resource.LoadingState
import app.parcel.TicketListSerializer
import app.store.PreferencesStore
import app.store.StoreFactory
import stores.StoreProvider
import ticketcache.TicketLocalRepository
import ticketfilter.TicketFilter
import tickets2.TicketFetcher
import tickets2.TicketRepository
import tickets2.TicketRepositoryHolder
import app.tickets2.ForegroundRefreshFunction
import app.tickets2.TicketApi
import app.tickets2.TicketListSaver
import app.tickets2.TicketStateMapper
import app.tickets2.TicketSyncFunction
import ticketstate.UserTicketStateFunction
import app.util2.OptionalUtil
import app.config4.AppClientConfig

/**
 * remoteConfig is not kept as a property and is used only by the state chain built in init.
 */
internal class ZenbeVoTicketManager(val repository: TicketLocalRepository, val ticketApi: TicketApi, val storeProvider: StoreProvider, val accountClient: AccountSource2, val ticketEvents: TicketRepositoryHolder, val clock: Clock, remoteConfig: RemoteConfig) : TicketRepository, TicketFetcher {

    /**
     * Holds the latest ticket state, fed only by the user-change chain in init, so each new
     * observer of observeTickets gets the most recent value at once.
     */
    val stateSubject: BehaviorSubject<ValueHolder<TicketListModel>> = BehaviorSubject.create()
    /**
     * A PublishSubject does not replay, so a refresh() call made while nothing is subscribed is
     * lost.
     */
    val refreshSubject: PublishSubject<Unit> = PublishSubject.create()

    /** The background refresh worker: Koin binds TicketRefreshWorker as the TicketRepositoryHolder. */
    val refreshWorker: TicketRepositoryHolder
        get() = ticketEvents

    /** Refresh requests (refresh()), which restart the foreground refresh interval. */
    val refreshRequests: Observable<Unit>
        get() = refreshSubject

    /** The app's remote config, read on each foreground refresh tick for the refresh interval. */
    val configProvider: AppClientConfig
        get() = org.koin.core.context.GlobalContext.get().get()

    init {
        val disposables = CompositeDisposable()
        // Construction throws ClassCastException unless accountClient is an
        // ZenbeVoUserManager, and the same cast recurs in every network call.
        val userManager = accountClient as ZenbeVoUserManager
        val userChanges = userManager.observeUserChanges()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
        // switchMapCompletable cancels the sync still running for an earlier user change as soon
        // as a newer change arrives.
        disposables.add(userChanges
                .switchMapCompletable(TicketSyncFunction(this, 0) as Function<Boolean, CompletableSource>)
                .subscribeBy())

        // This is a second, separate subscription to user changes, and switchMap drops the
        // previous user's state stream. Because stateSubject subscribes as an observer, a
        // completion or error here terminates the subject for every later observer too.
        userManager.observeUserChanges()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .switchMap(UserTicketStateFunction(remoteConfig, 3, this))
                .subscribe(stateSubject)
    }

    /**
     * filterTickets reads the store when this method is called, not when the result is subscribed.
     * Example: with no cached list the stream emits LoadingState(null) and then the UPDATED API
     * result, or whatever ForegroundRefreshFunction returns on error.
     */
    fun getFromNetwork(): Observable<ValueHolder<TicketListModel>> {
        val liveAPITickets: Observable<ValueHolder<TicketListModel>> = (accountClient as ZenbeVoUserManager)
                .performWithToken { ticketApi.listTickets(it.token.value(), null) }
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .map(TicketSyncFunction(this, 2) as Function<Any, TicketListModel>)
                .doOnSuccess(TicketListSaver(this, 1))
                .map(TicketStateMapper.UPDATED)
                .onErrorResumeNext(ForegroundRefreshFunction(this, 2) as Function<Throwable, Single<ValueHolder<TicketListModel>>>)
                .toObservable()

        val cachedTickets = filterTickets(getUserStore(), true)
                .map(TicketStateMapper.PENDING)
                .switchIfEmpty(
                        Single.just(
                                LoadingState(null)))

        // Cached -> API
        return liveAPITickets.startWith(cachedTickets)
    }

    override fun observeTickets(): Observable<ValueHolder<TicketListModel>> {
        return stateSubject
    }

    override fun getTicketList(): TicketListModel? {
        return getUserStore().get(TICKETS_KEY, TicketListSerializer) as TicketListModel?
    }

    /**
     * Makes the same request as getFromNetwork but emits no cached value and has no error
     * fallback, so failures reach the subscriber.
     */
    override fun fetchTickets(): Single<*> {
        return (accountClient as ZenbeVoUserManager)
                .performWithToken { ticketApi.listTickets(it.token.value(), null) }
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(ForegroundRefreshFunction(this, 1) as Function<Any, TicketListModel>)
                .doOnSuccess(TicketListSaver(this, 0))
    }

    /**
     * This method neither saves nor refreshes the cached ticket list after activation.
     */
    override fun activateTicket(ticketId: String): Completable {
        return (accountClient as ZenbeVoUserManager)
                .performWithUser { ticketApi.activateTicket(it.token.value(), ticketId) }
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
    }

    /**
     * The ticket ids are sent as given, and empty or duplicate lists are not checked here.
     */
    override fun giftTickets(recipientEmail: String, ticketIds: List<String>): Completable {
        return (accountClient as ZenbeVoUserManager)
                .performWithUser { ticketApi.giftTicket(it.token.value(), TicketGiftRequest(ticketIds, recipientEmail)) }
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
    }

    override fun refresh() {
        refreshSubject.onNext(Unit)
    }

    /**
     * If the response is not an ActivationInfoModel, the cast inside map throws and the Single
     * fails with that error.
     */
    override fun getActivationInfo(ticketId: String): Single<ActivationInfoModel> {
        return (accountClient as ZenbeVoUserManager)
                .performWithToken { ticketApi.getActivationInfo(it.token.value(), ticketId) }
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .map { it as ActivationInfoModel }
    }

    /**
     * This throws ClassCastException unless storeProvider is a StoreFactory.
     */
    fun getUserStore(): PreferencesStore {
        return (storeProvider as StoreFactory).getStore(StoreManager.StoreType.USER)
    }

    /**
     * A missing cache gives an empty Maybe. A list that TicketFilter rejects, given showExpired,
     * also ends as an empty Maybe.
     */
    fun filterTickets(store: PreferencesStore, showExpired: Boolean): Maybe<TicketListModel> {
        val cacheResource = store.get(TICKETS_KEY, TicketListSerializer) as TicketListModel?

        return OptionalUtil.toOptional(cacheResource)
                .map(ListToMaybe())
                .orElseGet(EmptyMaybe())
                .filter(TicketFilter(this, showExpired))
    }

    companion object {

        /**
         * getTicketList and filterTickets both read the cached list under this key.
         */
        private val TICKETS_KEY = "ticket_list_model"
    }

}
