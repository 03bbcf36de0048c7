package co.zenbevo.android.lib.analytics

import analytics.AnalyticsTracker

/** Logs an event without parameters; AnalyticsModules.logEvent is the same call for Java. */
fun logEvent(tracker: AnalyticsTracker, name: String) = tracker.logEvent(name, emptyLogBlock)
