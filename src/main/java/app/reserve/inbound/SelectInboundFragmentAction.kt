/*
 * Routes a value from the inbound-selection screen by the selector i: 0 hands a TripDateRange to
 * the fragment's date tabs, and any other value unpacks a trips request with the outbound and
 * inbound trips and navigates to the confirmation step.
 */
package app.reserve.inbound

import androidx.navigation.Navigation
import app.navigation.ActivityScopeHolder
import co.zenbevo.android.lib.reservations_api.model.ReservableTripModel
import travel.nornerio.app.R
import travel.nornerio.app.activities.reserve.TripsRequest
import travel.nornerio.app.activities.reserve.trips.TripDateRange
import travel.nornerio.app.activities.reserve.trips.inbound.SelectInboundFragment

class SelectInboundFragmentAction(
    val fragment: SelectInboundFragment,
    val i: Int
) : Function1<Any?, Unit> {
    override fun invoke(data: Any?) {
        when(i) {
            0 -> {
                fragment.populateDateTabs(data as TripDateRange)
            }
            else -> {
                val (tripsRequest, outboundTrip, inboundTrip) = data as Triple<TripsRequest, ReservableTripModel, ReservableTripModel>
                val passengers = tripsRequest.passengers
                // The coordinator must be an ActivityScopeHolder, or this cast throws
                // ClassCastException before any lookup.
                val coordinatorX = fragment.coordinator as ActivityScopeHolder
                // Only navigate while the expected destination is the current one
                val directions = ShowConfirmation(passengers.toTypedArray(), outboundTrip, inboundTrip)
                Navigation.findNavController(coordinatorX.activity, R.id.main_nav_host_fragment)
                    .takeIf { it.currentDestination?.getAction(directions.actionId) != null }
                    ?.navigate(directions)
            }
        }
    }
}
