/*
 * Keeps the signed-in user's trip reservations and publishes them as a stream of loading states,
 * backed by a local cache and the reservations API. On construction it subscribes to user changes.
 * Each change clears storage and then runs a cache-then-network fetch, which runs again whenever
 * refresh() pushes into refreshSubject, and every result goes to stateSubject, which backs
 * reservations. A second subscription to user changes passes each change to SignInStateHandler.
 * The remaining methods are one-shot, token-authenticated API calls. Fetched reservations have
 * expired entries removed, and several paths save the filtered list to storage.
 */
package co.zenbevo.android.lib.reservations_api.impl

import domain.ReservationsManager
import domain.ReservationsRefreshable
import domain.ReservationsStorage
import co.zenbevo.android.lib.persistence.store.StoreManager
import reservations.ReservationsStore
import reservations.SignInStateHandler
import reservations.WorkScheduler

import settings.ReservationsSettings

import reservations.ReservationsApi

import auth.AccountSource

import app.resource.LoadingState

import co.zenbevo.android.lib.reservations_api.model.Passenger
import co.zenbevo.android.lib.reservations_api.model.ReservableRouteListModel
import co.zenbevo.android.lib.reservations_api.model.ReservableRouteModel
import co.zenbevo.android.lib.reservations_api.model.ReservableStopListModel
import co.zenbevo.android.lib.reservations_api.model.ReservableTripListModel
import co.zenbevo.android.lib.reservations_api.model.ReservationListModel
import co.zenbevo.android.lib.reservations_api.model.ReservableStopModel
import co.zenbevo.android.lib.reservations_api.model.ReservableTripModel
import co.zenbevo.android.lib.reservations_api.model.ReservableTripReservation
import co.zenbevo.android.lib.reservations_api.model.ReservableTripReservationListRequest
import co.zenbevo.android.lib.reservations_api.model.ReservableTripReservationRequest
import co.zenbevo.android.lib.reservations_api.model.ReservableTripSelectionRequest
import co.zenbevo.android.lib.reservations_api.model.ReservationDirectionModel
import co.zenbevo.android.lib.reservations_api.model.ReservationRequest

import config.RemoteConfig

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

import java.time.Clock
import java.time.LocalDate

import analytics.ReservationsAnalytics

class ZenbeVoReservationsManager(

    val config: ReservationsSettings,
    private val api: ReservationsApi,
    val tracker: ReservationsAnalytics,

    val account: AccountSource,
    private val storage: ReservationsStorage,
    val clock: Clock,
    remoteConfig: RemoteConfig,

    ) : ReservationsRefreshable, ReservationsManager {

    /** The store manager the saved reservations are kept in (the reservations store's), as the stored-list read (WorkCallable kind 3) reads it. */
    val storeManager: StoreManager
        get() = (storage as ReservationsStore).storeManager


    /**
     * Replays the latest loading state to each new subscriber of reservations, and holds nothing
     * until the first fetch emits.
     */
    val stateSubject = BehaviorSubject.create<LoadingState<List<ReservableTripReservation>>>()
    /**
     * Each emission reaches only the inner stream for the current user. startWithItem supplies
     * that stream's first fetch, so no refresh() call is needed after a user change.
     */
    val refreshSubject = PublishSubject.create<Unit>()

    /** The reservations' background refresh scheduler, on the app's context (set before the init block's streams, which read it on another thread). */
    val scheduler: WorkScheduler by lazy {
        // The Android Context is taken from Koin's global container on first access, so the Koin
        // context must already be started by then.
        WorkScheduler(org.koin.core.context.GlobalContext.get().get<android.content.Context>(), config)
    }

    init {
        // Both subscriptions start as soon as the manager is built, and they run on the IO
        // scheduler.
        CompositeDisposable().apply {

            // Each user change wipes the cached reservations. If the user changes again,
            // switchMap drops a clear that has not finished.
            // Once the clear is done, fetching for that user starts at once through startWithItem and
            // again on every refresh. switchMap drops a fetch still in flight when a newer refresh arrives.
            account.observeUserChanges()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .switchMap { storage.clear().andThen(refreshSubject.startWithItem(Unit).switchMap { fetchWithFallback(this@ZenbeVoReservationsManager) }) }
                .subscribe(stateSubject)

            // Signed in, the reservations' background refresh is scheduled; signed out, it stops and the stored list
            // is cleared (SignInStateHandler kind 0).
            add(account.observeUserChanges()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .switchMapCompletable { SignInStateHandler(this@ZenbeVoReservationsManager, 0).apply(it) as Completable }
                .subscribeBy())

        }
    }

    /** The cached reservations, then the network's ([fetchWithFallback]). */
    fun fetchWithFallback(): Observable<LoadingState<List<ReservableTripReservation>>> = fetchWithFallback(this)

    override fun refresh() {
        // Restarts the inner switchMap, which cancels any cache-then-network fetch still running
        // and emits a new one into stateSubject.
        refreshSubject.onNext(Unit)
    }

    /**
     * When travelOn is null the request uses today's date in the injected clock's zone, so a clock
     * fixed to a given day gives a stable date.
     */
    override fun getReservableTrips(
        route: ReservableRouteModel,
        direction: ReservationDirectionModel,
        origin: ReservableStopModel,
        destination: ReservableStopModel,
        travelOn: LocalDate?,
        passengers: List<Passenger>
    ): Single<List<ReservableTripModel>> = account.performWithToken {
        // Only the route, stop ids and direction are taken from the models. The passengers list is
        // passed on as given.
        api.getReservableTrips(
            token = it.token.value,
            request = ReservableTripSelectionRequest(
                route.reservableRouteId,
                direction,
                origin.stopId,
                destination.stopId,
                travelOn ?: LocalDate.now(clock),
                passengers
            )
        )
    }.subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).map { (it as ReservableTripListModel).items }

    override val reservations: Observable<LoadingState<List<ReservableTripReservation>>> = stateSubject

    /**
     * Completes or fails with the API call and does not refresh stateSubject; a caller that wants
     * an updated list should call refresh().
     */
    override fun cancelReservation(reservationId: String): Completable =
        account.performWithUser { api.cancelReservation(token = it.token.value, reservation = reservationId) }
            .subscribeOn(Schedulers.io()).observeOn(Schedulers.io())

    /**
     * A one-shot read that bypasses stateSubject. On success the filtered list overwrites storage,
     * and on failure storage is left as it was.
     */
    override fun getReservations(): Single<List<ReservableTripReservation>> = fetchReservations(api)
        .doOnSuccess { storage.save(it) }

    override fun confirmReservations(requests: ArrayList<ReservationRequest>): Completable =
        account.performWithUser {
            // ignoreElement drops the response body, so the caller learns only whether the
            // confirmation succeeded.
            api.confirmReservations(
                token = it.token.value,
                requests = ReservableTripReservationListRequest(items = requests.map { booking ->
                    with(booking.trip) {
                        // Route, trip and stop ids come from each booking's trip, and passengers
                        // come from the booking itself.
                        ReservableTripReservationRequest(
                            reservableRouteId = reservableRouteId,
                            reservableTripId = reservableTripId,
                            originStopId = origin.stopId,
                            destinationStopId = destination.stopId,
                            passengers = booking.passengers
                        )
                    }
                })
            ).ignoreElement()
        }.subscribeOn(Schedulers.io()).observeOn(Schedulers.io())

    override fun getReservableStops(
        route: ReservableRouteModel,
        direction: ReservationDirectionModel,
        anchorStop: ReservableStopModel?
    ): Single<List<ReservableStopModel>> = account.performWithToken {
        // A null anchorStop is sent as a null anchorStopId. The direction is sent as its API
        // string.
        api.getReservableStops(
            token = it.token.value,
            route = route.reservableRouteId,
            direction = direction.toAdherenceId(),
            anchorStopId = anchorStop?.stopId
        )
    }.map { (it as ReservableStopListModel).items }

    override fun getReservableRoutes(): Single<List<ReservableRouteModel>> = account.performWithToken {
        api.getReservableRoutes(token = it.token.value)
    }.subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).map { (it as ReservableRouteListModel).items }

    /**
     * Expiry is judged with the injected clock. For example, three reservations with one expired
     * yield a list of two.
     */
    private fun fetchReservations(api: ReservationsApi): Single<List<ReservableTripReservation>> =
        account.performWithToken {
            api.getReservations(token = it.token.value)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .map { reservations -> (reservations as ReservationListModel).items.filterNot { it.isExpired(clock) } }

    // The API expects the direction as "Outbound" or "Inbound"
    private fun ReservationDirectionModel.toAdherenceId(): String = when (this) {
        // The when is used as an expression, so a new enum value will not compile until it is
        // given a branch here.
        ReservationDirectionModel.Outbound -> "Outbound"
        ReservationDirectionModel.Inbound -> "Inbound"
    }

    companion object {

        /** One network fetch, saved like fetchWithFallback's (DispatchTask kind 10: each foreground refresh tick). */
        @JvmStatic
        fun fetchFromNetwork(manager: ZenbeVoReservationsManager): Observable<LoadingState<List<ReservableTripReservation>>> = manager.run {
            // Unlike fetchWithFallback, a network error is passed on to the subscriber rather than
            // replaced by the cached list. Exactly one state is emitted on success.
            fetchReservations(api).doOnSuccess { storage.save(it) }.map { LoadingState(value = it) }.toObservable()
        }

        // Emits the cached reservations first, then the result of the network request
        private fun fetchWithFallback(manager: ZenbeVoReservationsManager): Observable<LoadingState<List<ReservableTripReservation>>> = manager.run {
            // concat subscribes to the network fetch only after the cache read completes, so
            // subscribers always see the cached state first. If load returns null the Maybe is
            // empty and a null-valued state is emitted instead. If the fetch fails, storage is
            // read again, so the second state repeats the cache.
            Observable.concat(

                Maybe.fromCallable { storage.load() }
                    .map { LoadingState(value = it) }
                    .switchIfEmpty(Single.just(LoadingState<List<ReservableTripReservation>>(value = null)))
                    .toObservable(),

                fetchReservations(api)
                    .doOnSuccess { storage.save(it) }
                    .map { LoadingState(value = it) }
                    .onErrorResumeNext { Single.just(LoadingState(value = storage.load())) }
                    .toObservable()

            )
        }

    }

}
