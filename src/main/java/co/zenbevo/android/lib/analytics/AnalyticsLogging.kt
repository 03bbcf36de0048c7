package co.zenbevo.android.lib.analytics

import analytics.AnalyticsTracker

/** The parameterless event log ([logEvent]) in the object form its callers use. */
object AnalyticsLogging {
    @JvmStatic
    fun logEvent(tracker: AnalyticsTracker, name: String) = co.zenbevo.android.lib.analytics.logEvent(tracker, name)
}
