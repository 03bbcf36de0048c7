package navigation

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import app.disruptions.ActivityCoordinator

/**
 * The disruptions activity's navigation (scoped to it; Koin hands in the activity of the scope).
 * A route picked in the route row goes back to the info panel that opened the screen, with the
 * route as the result (guess: the panel is what lists a route's stops and arrivals).
 */
class DisruptionsNavigator(private val activity: Activity) : ActivityCoordinator {
    override fun goBack() {
        activity.finish()
    }

    override fun navigateToInfoPanel(route: Any) {
        activity.setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_ROUTE, route as Parcelable))
        activity.finish()
    }

    override fun openUrl(url: String) {
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (exception: ActivityNotFoundException) {
            // No app can show the page: the screen stays as it is.
        }
    }

    companion object {
        const val EXTRA_ROUTE = "key_disruptions_route"
    }
}
