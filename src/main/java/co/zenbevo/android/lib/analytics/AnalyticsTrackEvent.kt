package co.zenbevo.android.lib.analytics

import analytics.AnalyticsTracker

/** Logs the event [name] without parameters ([logEvent]), with the tracker as receiver. */
fun AnalyticsTracker.trackEvent(name: String) = logEvent(this, name)
