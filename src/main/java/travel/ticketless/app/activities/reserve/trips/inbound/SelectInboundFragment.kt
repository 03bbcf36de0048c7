/*
 * Shows the return-leg trip list for a chosen outbound trip, on top of SelectTripsFragment.
 * onCreate seeds the activity-scoped view model with the request from the navigation arguments,
 * with its return time raised to the outbound departure, and with the outbound trip.
 * observeTripData builds the date tabs once and renders each state. subscribeToViewModel joins the
 * current request, the outbound trip and adapter clicks for the coordinator. retry re-runs the
 * inbound search from the current request.
 */
package travel.ticketless.app.activities.reserve.trips.inbound

import android.os.Bundle
import androidx.navigation.fragment.navArgs
import co.zenbevo.android.lib.reservations_api.model.ReservationDirectionModel
import inboundflow.SelectInboundCoordinator
import app.reserve.inbound.SelectInboundFragmentArgs
import app.reserve.inbound.SelectInboundViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.time.ZonedDateTime
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.reservation.ReservationListener
import app.reservation.ReservationTripAdapter
import travel.ticketless.app.activities.reserve.trips.SelectTripsFragment

/**
 * This fragment takes constructor arguments, so Android can recreate it only through a
 * FragmentFactory that supplies them.
 */
class SelectInboundFragment(
    override val adapter: ReservationListener,
    val coordinator: SelectInboundCoordinator,
) : SelectTripsFragment() {

    private val navArgs by navArgs<SelectInboundFragmentArgs>()

    private val viewModel: SelectInboundViewModel by activityViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(viewModel) {
            val tripsRequest = navArgs.tripsRequest
            // inbound is the outboundTrip argument. Its start time bounds the return below, and it
            // is pushed to inboundRelay.
            val inbound = navArgs.outboundTrip
            // A return earlier than the outbound departure is moved to that departure. For example,
            // outbound 14:00 with a 10:00 return becomes a
            // 14:00 return.
            selectedDate.onNext(if (tripsRequest.returning != null) {
                val outboundDeparture = inbound.scheduledTripStartTime
                if (tripsRequest.returning.isBefore(outboundDeparture)) {
                    tripsRequest.copy(returning = outboundDeparture)
                } else {
                    tripsRequest
                }
            } else {
                tripsRequest
            })
            inboundRelay.onNext(inbound)
        }
    }

    override fun observeTripData() {
        // Only the first date range is used, so the tabs are built once. Selecting its preset day
        // starts the first search.
        disposables += viewModel.dateRange
            .firstOrError()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = { range ->
                    populateDateTabs(range)
                    selectDate(range.selected)
                })

        // Renders when either stream emits a new value, but only once both have emitted. The trips
        // value is ignored and only triggers a render of uiState.
        disposables += Observables.combineLatest(
            viewModel.uiState.distinctUntilChanged(),
            viewModel.reservationTrips.distinctUntilChanged()
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { (tripsAndState, _) ->
                renderState(tripsAndState, navArgs.tripsRequest.passengers)
            }
    }

    override fun subscribeToViewModel() {
        // Emits only after selectedDate and inboundRelay both hold values, which onCreate
        // provides. Each click then routes with the latest request and outbound trip.
        disposables += Observables.combineLatest(
            viewModel.selectedDate.distinctUntilChanged(),
            viewModel.inboundRelay.distinctUntilChanged(),
            (adapter as ReservationTripAdapter).clicks
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { (tripDate, inbound, trip) ->
                coordinator.routeToPurchase(tripDate, inbound, trip)
            })
    }

    override fun selectDate(date: ZonedDateTime) {
        viewModel.searchRequests.onNext(date)
    }

    override fun retry() {
        viewModel.apply {
            // Does nothing while selectedDate has no value. The direction is flipped and the
            // destination is passed before the origin. A request without a returning time throws
            // IllegalStateException.
            selectedDate.value?.let { request ->
                searchInbound(
                    request.route,
                    when (request.direction) {
                        ReservationDirectionModel.Outbound -> ReservationDirectionModel.Inbound
                        ReservationDirectionModel.Inbound -> ReservationDirectionModel.Outbound
                    },
                    request.destination,
                    request.origin,
                    request.returning ?: throw IllegalStateException(),
                    request.passengers
                )
            }
        }
    }

    companion object {
        private const val DEFAULT_POSITION = 0
    }
}
