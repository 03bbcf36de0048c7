/*
 * Reacts to each item for the confirmation fragment in one of two ways. It either sets the confirm
 * button's enabled state from a Boolean or starts a reservation confirmation request. The request
 * stream emits a loading state, then Success once the repository call completes, or a Failure
 * carrying the error. Every state passes through ActionConsumer(13, value), and the resulting
 * LiveData is observed on the fragment's view lifecycle through SwitchFunction(12, fragment).
 */
package app.reserve.confirmation

import co.zenbevo.android.lib.lifecycle_utx.livedata.observeWithSwapped
import app.dispatch8.SwitchFunction
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.operators.mixed.CompletableAndThenObservable
import io.reactivex.rxjava3.internal.operators.observable.ObservableOnErrorReturn
import io.reactivex.rxjava3.schedulers.Schedulers
import agency.links.ActionConsumer
import app.resource.Failure
import app.resource.LoadingState
import app.resource.Success
import travel.nornerio.app.activities.reserve.confirmation.ReservationConfirmationFragment
import util.toLiveData

// kind 0 toggles the confirm button, any other kind confirms the reservations
class ConfirmationObserver(val fragment: ReservationConfirmationFragment, val kind: Int) : Consumer<Any> {
    override fun accept(it: Any) {
        when (kind) {
            // The item is cast to Boolean, so an item of any other type throws ClassCastException.
            0 -> fragment.run { binding.confirmButton.isEnabled = it as Boolean }
            else -> {
                val value = fragment.viewModel as ReservationConfirmationViewModel
                val list = value.reservationRequests
                val completable = value.reservationRepository.confirmReservations(list)
                val scheduler = Schedulers.io()
                // subscribeOn and observeOn both use the io pool, so the repository call and the
                // emissions that follow it run on io threads.
                val observed = completable.subscribeOn(scheduler).observeOn(scheduler)
                val just = Observable.just(Success(Unit))
                // Success(Unit) is emitted only after the completable finishes without error.
                val observable = CompletableAndThenObservable<Any>(observed, just)
                val function = io.reactivex.rxjava3.functions.Function<Throwable, Any> { Failure<Any>(null, it) }
                // A repository error becomes a single Failure with null data, so the stream
                // completes normally instead of ending in an error.
                val withFallback = ObservableOnErrorReturn(observable, function)
                // concat subscribes to the request only after LoadingState has been emitted, so
                // loading comes before success or failure.
                val liveData = Observable.concat(Observable.just(LoadingState<Any>(null)), withFallback)
                    .doOnNext(ActionConsumer(13, value))
                    .toLiveData()
                // Each call starts a new request and adds a new observer, and repeated calls are
                // not merged.
                liveData.observeWithSwapped(fragment.viewLifecycleOwner) { SwitchFunction(12, fragment)(it) }
            }
        }
    }
}
