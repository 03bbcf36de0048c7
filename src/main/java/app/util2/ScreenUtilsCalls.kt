package app.util2

import android.app.Activity
import analytics.AnalyticsTracker

/** [logScreenView] in the static call form the wallet screen uses. */
object ScreenUtils {
    /** Reports the screen [screenName] of [activity] to [tracker] (and Firebase). */
    @JvmStatic
    fun logScreenView(tracker: AnalyticsTracker, activity: Activity, screenName: String) = tracker.logScreenView(activity, screenName)
}
