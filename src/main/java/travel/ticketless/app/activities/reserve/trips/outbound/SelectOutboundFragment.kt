/*
 * Shows outbound trip choices: the navigation argument seeds the shared view model's selected
 * request, and the view model's date range, UI state and results are passed to the coordinator on
 * the main thread. A trip click is paired with the current request and handed to the coordinator,
 * while date picks and retries go back to the view model as new searches. Every subscription is
 * added to the inherited disposables.
 */
package travel.ticketless.app.activities.reserve.trips.outbound

import android.os.Bundle
import androidx.navigation.fragment.navArgs
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.time.ZonedDateTime
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import outbound.OutboundCoordinator
import outbound.OutboundViewModel
import app.reserve.outbound.SelectOutboundFragmentArgs
import app.reservation.ReservationListener
import app.reservation.clickSubject
import travel.ticketless.app.activities.reserve.trips.SelectTripsFragment

internal class SelectOutboundFragment(
    override val adapter: ReservationListener,
    val coordinator: OutboundCoordinator
) : SelectTripsFragment() {

    companion object {}

    private val navArgs by navArgs<SelectOutboundFragmentArgs>()
    /**
     * Scoped to the host activity, so other fragments of that activity share the same subjects.
     */
    private val viewModel: OutboundViewModel by activityViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Seeds the request that click handling and retry read; the distinctUntilChanged below
        // drops a repeat of an equal request.
        viewModel.selectedDateSubject.onNext(navArgs.tripsRequest)
    }

    override fun subscribeToViewModel() {
        // Emits only after both a request and a click exist; after that, a change in either is
        // paired with the other's latest value.
        Observables.combineLatest(
            viewModel.selectedDateSubject.distinctUntilChanged(),
            adapter.clickSubject
        ).observeOn(AndroidSchedulers.mainThread()).subscribeBy(
            onNext = { (request, trip) ->
                coordinator.onTripSelected(request, trip)
            }
        ).addTo(disposables)
    }

    override fun observeTripData() {
        // Only the first range is used; later ranges are ignored.
        viewModel.dateRangeSubject.firstOrError()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onSuccess = { range ->
                coordinator.setAvailableFromDateRange(range)
            }).addTo(disposables)

        Observables.combineLatest(
            viewModel.uiStateSubject.distinctUntilChanged(),
            viewModel.resultsSubject.distinctUntilChanged()
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { (uiState, results) ->
                coordinator.setTrips(
                    trips = results,
                    uiState = uiState
                )
            }.addTo(disposables)
    }

    override fun selectDate(date: ZonedDateTime) {
        viewModel.searchSubject.onNext(date)
    }

    override fun retry() {
        // Does nothing until a request exists; the date falls back to the request's departure when
        // no date was picked.
        viewModel.selectedDateSubject.value?.also { pendingRequest ->
            viewModel.searchTrips(
                route = pendingRequest.route,
                direction = pendingRequest.direction,
                origin = pendingRequest.origin,
                destination = pendingRequest.destination,
                date = viewModel.searchSubject.value ?: pendingRequest.departing,
                passengers = pendingRequest.passengers
            )
        }
    }
}
