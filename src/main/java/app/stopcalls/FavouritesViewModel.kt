/*
 * Backs the stop-calls screen with RxJava pipelines that are built once in init. The screen pushes
 * into payloadSubject, stopClicks and stopSelection, and each pipeline ends in a
 * StopCallsEventHandler whose index tells the handlers apart. Every pipeline subscription goes
 * into disposables, which onCleared tears down along with the ticket-store observer and the extra
 * disposable. The saved trip lives in the global store under the "saved_trip" key.
 * saveOrRemoveTrip and clearSavedTrip write it by comparing its token with the selected payload's,
 * and one pipeline combines it with the current payload.
 */
package app.stopcalls

import actions.DisposalAction
import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.config4.RemoteConfigSettings
import app.resource.ValueHolder
import app.util2.DateTimeUtils
import app.util3.ObservableCombiner
import co.zenbevo.android.lib.persistence.store.StoreManager
import combiners.LatestCombiner
import components.ComponentHolder
import geo.TicketStore
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.time.Clock
import java.util.Optional
import preferences.MapPreferences
import refresh.RefreshMapper
import reservations.ReservationsSyncService
import reservations.SavedTripSerializer
import app.favourites.api.AnalyticsTracker
import travel.ticketless.app.activities.stopCalls.StopCallsContract
import travel.nornerio.app.usecase.savedTrip.SavedTripUseCase
import travel.nornerio.app.ui.googleMap.model.MapQueryArea
import co.zenbevo.android.lib.transit_api.model.TransitStopCallListModel
import androidx.lifecycle.LiveData
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class FavouritesViewModel(
    application: Application,
    val repository: MapPreferences,
    val provider: ComponentHolder,
    // source of truth for stop & place favourites
    val favourites: AnalyticsTracker,
    val stopCallSource: ReservationsSyncService,
    val clock: Clock,
    ticketStore: TicketStore)
    : BaseViewModel(application) {
    /**
     * Ticket-store observer whose state feeds dynamicEvents; onCleared disposes its subscription
     * on its own, outside disposables.
     */
    val store = ticketStore.observerFor(null)
    val stopSelection = BehaviorSubject.create<MapQueryArea>()
    val disposables = CompositeDisposable()

    /**
     * Currently selected trip payload; its token is what the save and clear methods compare with
     * the saved trip, and three pipelines read it.
     */
    val payloadSubject = BehaviorSubject.create<StopCallsContract.Payload?>()

    val loadingSubject = BehaviorSubject.createDefault(false)
    val stopClicks = BehaviorSubject.create<ValueHolder<TransitStopCallListModel>>()
    /**
     * Starts as an empty Optional so that late subscribers receive a value at once.
     */
    val selectedTripSubject: BehaviorSubject<Optional<String>> =
        BehaviorSubject.createDefault(Optional.empty())

    val stopsLive = MutableLiveData<ValueHolder<*>>()
    val tripsLive = MutableLiveData<ValueHolder<*>>()
    val errorLive = MutableLiveData<List<Any?>>()
    val savedTripLive = MutableLiveData(false)

    /**
     * Held apart from disposables; onCleared disposes it and sets it back to null.
     */
    var disposable: Disposable? = null

    /** The stop-call rows (ValueHolder of StopCallItems, refreshed each second), as the list fragment observes them. */
    val state: LiveData<ValueHolder<*>> get() = stopsLive

    init {
        // The cast throws ClassCastException if the configured settings are of another type.
        val rc = provider.config as RemoteConfigSettings

        // Seeded with the remote-config flag; being a local subject that nothing else emits into,
        // refreshTrips is built from this one value.
        val refresh = BehaviorSubject.createDefault(rc.stopCallsRefreshEnabled)
        val payloads = payloadSubject.distinctUntilChanged()
        val refreshTrips = refresh.switchMap(RefreshMapper(2, this))

        // Pairs the latest distinct payload with refresh ticks. switchMapSingle drops a pending
        // request as soon as a new pair arrives, so only the newest request reaches handler 0.
        disposables.add(
            ObservableCombiner.combine(payloads, refreshTrips, LatestCombiner(10))
                .switchMapSingle(StopCallsRequestMapper(this, 1) as Function<Any, Single<Any>>)
                .subscribeBy(onNext = StopCallsEventHandler(this, 0)))

        // Handles just the first stop click that passes favouritesFilter, after which this
        // subscription is done.
        disposables.add(
            stopClicks.doOnDispose(DisposalAction(25, this))
                .filter(favouritesFilter)
                .elementAtOrError(0)
                .subscribeBy(onSuccess = StopCallsEventHandler(this, 1)))

        // Each new click restarts the favourites stream through switchMap, which cancels the
        // stream for the previous click.
        disposables.add(
            stopClicks
                .switchMap(FavouriteFetcher(this))
                .switchMap(StopCallsRequestMapper(this, 2) as Function<Any, Observable<Any>>)
                .subscribeBy(onNext = StopCallsEventHandler(this, 2)))

        disposables.add(payloadSubject.distinctUntilChanged().subscribeBy(
                onNext = StopCallsEventHandler(this, 3)))

        disposables.add(stopSelection.distinctUntilChanged().subscribeBy(
                onNext = StopCallsEventHandler(this, 4)))

        val dynamicEvents = store
            .state.distinctUntilChanged().switchMap(VehicleDisplayMapper(this, 0) as Function<Any, Observable<Any>>)

        disposables.add(dynamicEvents.subscribeBy(onNext =
            StopCallsEventHandler(this, 5)))

        // Emits whenever either the stored saved trip or the payload changes, so handler 6
        // receives the latest of both.
        disposables.add(
            ObservableCombiner.combine(
                stopCallSource.storeFactory.getStore(StoreManager.StoreType.GLOBAL)
                    .observe("saved_trip", SavedTripSerializer),
                payloadSubject,
                LatestCombiner(11))
                .subscribeBy(onNext = StopCallsEventHandler(this, 6)))
    }

    /**
     * Composite subscriptions are cleared first, then the store observer and the standalone
     * disposable, before the base class runs its own clearing.
     */
    override fun onCleared() {
        disposables.clear()
        store.subscription.dispose()
        disposable?.dispose()
        disposable = null
        super.onCleared()
    }

    /**
     * Toggles the saved trip. With throwExceptionIfNotSelected false and a different trip already
     * saved, nothing is written and false is returned. Otherwise the result is true, even when no
     * payload is selected and nothing gets saved.
     */
    fun saveOrRemoveTrip(
        throwExceptionIfNotSelected: Boolean
    ): Boolean {
        if (!throwExceptionIfNotSelected) {
            val currentTrip = stopCallSource.currentPayload()
            if (currentTrip != null && currentTrip.token !=
                this.payloadSubject.value?.token
            ) {
                return false
            }
        }

        val currentTrip = stopCallSource.currentPayload()
        // Equal tokens mean the selection is the saved trip, so it is removed. Both being null
        // (nothing saved, nothing selected) also counts as equal and writes null.
        val isSelectedAlready = currentTrip?.token ==
                this.payloadSubject.value?.token
        if (isSelectedAlready) {
            stopCallSource.storeFactory
                .getStore(StoreManager.StoreType.GLOBAL)
                .put("saved_trip", null, SavedTripSerializer)
        } else {
            val selected = this.payloadSubject.value
            if (selected != null) {
                // Stores the selected payload together with a timestamp taken from the sync
                // service's clock.
                stopCallSource.storeFactory
                    .getStore(StoreManager.StoreType.GLOBAL)
                    .put("saved_trip",
                        SavedTripUseCase.TripData(
                            selected, DateTimeUtils.timestampOf(stopCallSource.clock)),
                        SavedTripSerializer)
            }
        }

        return true
    }

    /**
     * Saves the selected trip, or removes it when it is the one saved. With [overwrite] false an
     * other trip already saved is left in place and false is returned (the screen then asks first).
     */
    fun saveTrip(overwrite: Boolean): Boolean = saveOrRemoveTrip(overwrite)

    /** Removes the saved trip when it is the one of [token] (its stop calls could not be had). */
    fun clearSavedTrip(token: String?) {
        // A null token also matches when no trip is saved, in which case null is written again.
        if (stopCallSource.currentPayload()?.token == token) {
            stopCallSource.storeFactory
                .getStore(StoreManager.StoreType.GLOBAL)
                .put("saved_trip", null, SavedTripSerializer)
        }
    }
}
