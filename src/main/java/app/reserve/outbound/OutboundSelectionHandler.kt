/*
 * Callback for the outbound trip screen that runs in one of two modes, chosen by kind. Mode 0
 * takes the request and the chosen outbound trip and moves on, to confirmation when there is no
 * return leg and to inbound selection otherwise. Any other kind treats the value as a date range
 * for the fragment's date tabs.
 */
package app.reserve.outbound

import app.navigation.ActivityScopeHolder
import androidx.navigation.Navigation

import travel.ticketless.app.R
import travel.ticketless.app.activities.reserve.TripsRequest
import travel.ticketless.app.activities.reserve.trips.TripDateRange
import travel.ticketless.app.activities.reserve.trips.outbound.SelectOutboundFragment

import co.zenbevo.android.lib.reservations_api.model.ReservableTripModel

internal class OutboundSelectionHandler(val fragment: SelectOutboundFragment, val kind: Int) : (Any?) -> Unit {
    /**
     * The casts are not checked against kind, so passing the wrong payload for the mode throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                p1 as Pair<TripsRequest, ReservableTripModel>

                // A one-way request, where returning is null, skips inbound selection and leaves
                // inboundTrip at its null default.
                if (p1.first.returning == null) {
                    val direction =
                        ShowConfirmationDirections(
                            p1.first.passengers.toTypedArray(),
                            p1.second as ReservableTripModel
                        )

                    // Finds the controller through the activity behind the fragment's coordinator,
                    // which must be an ActivityScopeHolder.
                    Navigation.findNavController(
                        (fragment.coordinator as ActivityScopeHolder).activity,
                        R.id.navigation_host_container
                    ).apply {
                        // Only navigate while the outbound selection is still shown
                        if (currentDestination?.id == R.id.nav_select_outbound) {
                            navigate(direction)
                        }
                    }
                } else {
                    val direction = ShowSelectInboundDirections(
                        p1.first as TripsRequest,
                        p1.second as ReservableTripModel
                    )

                    Navigation.findNavController(
                        (fragment.coordinator as ActivityScopeHolder).activity,
                        R.id.navigation_host_container
                    ).apply {
                        // Same guard as above: after leaving this screen, a repeated callback
                        // would otherwise ask for an action the new destination lacks, and
                        // navigate would throw.
                        if (currentDestination?.id == R.id.nav_select_outbound) {
                            navigate(direction)
                        }
                    }
                }
            }

            else -> {
                p1 as TripDateRange
                fragment.populateDateTabs(p1)
            }
        }
    }
}
