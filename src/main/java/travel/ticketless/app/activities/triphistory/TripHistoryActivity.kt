/*
 * Hosts the trip history screen in a fragment-host layout, and on creation logs a "shortcut_open"
 * analytics event with source "shortcut" when the launching intent carries the shortcut flag set
 * to true.
 */
package travel.ticketless.app.activities.triphistory

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import travel.ticketless.app.R
import travel.ticketless.app.activities.BaseNornerioActivity

class TripHistoryActivity : BaseNornerioActivity(
    layoutId = R.layout.activity_fragment_host,
) {
    val appBarVisible: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra reads as false, and takeIf turns false into null, so the event is logged
        // only when the flag is true.
        intent
            .getBooleanExtra(FROM_SHORTCUT, false)
            .takeIf { it }
            ?.let {
                analytics.logEvent("shortcut_open") {
                    putString(FirebaseAnalytics.Param.SOURCE, "shortcut")
                }
            }
    }

    companion object {
        /**
         * Intents that should count as shortcut launches must set the boolean under this exact
         * key.
         */
        private const val FROM_SHORTCUT = "travel.nornerio.app.from_shortcut"

        @JvmField
        val DEFAULT_FLAGS: Int = 0
    }
}
