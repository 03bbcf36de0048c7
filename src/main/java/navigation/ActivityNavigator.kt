package navigation

import alerts4.ActionErrorMapper
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import travel.ticketless.app.activities.alerts.AlertsActivity

/** Starts other apps from the alerts activity (Koin hands in the activity of the scope). */
class ActivityNavigator(private val activity: AlertsActivity) : ActionErrorMapper {
    override fun openUrl(url: String): Boolean =
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            true
        } catch (exception: ActivityNotFoundException) {
            false
        }
}
