package passengers

import android.app.Activity
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import travel.ticketless.app.R
import travel.ticketless.app.activities.reserve.TripsRequest

/**
 * The passengers step's coordinator in the reserve flow's activity scope: with the request built,
 * it opens the outbound trips (their screen reads the request as its tripsRequest argument).
 */
class PassengerCoordinator(val activity: Activity) {
    fun showResults(request: TripsRequest) {
        Navigation.findNavController(activity, R.id.navHost)
            .navigate(R.id.nav_select_outbound, bundleOf("tripsRequest" to request))
    }
}
