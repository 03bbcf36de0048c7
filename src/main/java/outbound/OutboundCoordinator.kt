package outbound

import android.app.Activity
import app.navigation.ActivityScopeHolder
import app.navigation.currentReserveFragment
import app.navigation.navigateFrom
import app.reserve.outbound.ShowConfirmationDirections
import app.reserve.outbound.ShowSelectInboundDirections
import app.resource.ValueHolder
import co.zenbevo.android.lib.reservations_api.model.ReservableTripModel
import travel.ticketless.app.R
import travel.ticketless.app.activities.reserve.TripsRequest
import travel.ticketless.app.activities.reserve.trips.SelectTripsFragment
import travel.ticketless.app.activities.reserve.trips.TripDateRange

/**
 * The outbound trips step's coordinator in the reserve activity scope (a holder of the scope's
 * activity, as the step's navigation handlers read it). A picked trip leads on to the confirmation
 * for a one-way request, or to the inbound trips when the request has a return date.
 */
class OutboundCoordinator(activity: Activity) : ActivityScopeHolder(activity) {

    fun onTripSelected(request: TripsRequest, trip: ReservableTripModel) {
        val direction = if (request.returning == null) {
            ShowConfirmationDirections(request.passengers.toTypedArray(), trip)
        } else {
            ShowSelectInboundDirections(request, trip)
        }
        activity.navigateFrom(R.id.reserve_select_outbound, direction)
    }

    /** The shown trips screen gets one tab per bookable day of [range]. */
    fun setAvailableFromDateRange(range: TripDateRange) {
        (activity.currentReserveFragment() as? SelectTripsFragment)?.populateDateTabs(range)
    }

    /**
     * The shown trips screen draws [uiState] (loading, failure or the found trips); trips with
     * fewer seats than the request's passengers are marked as the adapter does.
     */
    @Suppress("UNCHECKED_CAST")
    fun setTrips(trips: Any?, uiState: Any?) {
        val fragment = activity.currentReserveFragment() as? SelectTripsFragment ?: return
        val state = uiState as? ValueHolder<List<ReservableTripModel>> ?: return
        fragment.showTrips(state)
    }
}
