package app.navigation

import android.content.Intent
import android.net.Uri
import co.zenbevo.android.lib.trips.models.PassengerTripModel
import components.ComponentHolder
import links.LinkRepository
import purchase.tripgroups.TripHistoryCoordinator
import travel.ticketless.app.activities.pelmetor.PelmeTorActivity
import travel.ticketless.app.activities.triphistory.TripHistoryActivity

/**
 * The trip history screen's navigation, one per TripHistoryActivity: a trip's support option
 * opens the support portal's contact page for that trip, the external cards open the travel
 * tokens screen, and exit closes the screen.
 */
class TripHistoryScope(
    val activity: TripHistoryActivity,
    private val links: LinkRepository,
    private val settings: ComponentHolder
) : TripHistoryCoordinator {

    /** [action] is the chosen support option (0 to 3, in the trip menu's order). */
    override fun onTripAction(trip: PassengerTripModel, action: Int) {
        val config = settings.config
        val url = Uri.parse(config.supportPortalContactEndpoint).buildUpon()
            .appendQueryParameter("group", config.tripsSupportGroupId)
            .appendQueryParameter("trip", trip.passengerTripId)
            .appendQueryParameter("option", action.toString())
            .build()
        links.open(url.toString())
    }

    override fun showExternalCards() {
        activity.startActivity(Intent(activity, PelmeTorActivity::class.java))
    }

    override fun exit() {
        activity.finish()
    }
}
