package co.zenbevo.android.lib.analytics

import analytics.AnalyticsTracker

/** Logs an event without parameters; AnalyticsModules.logEvent is the same call for Java. */
fun logEvent(tracker: AnalyticsTracker, name: String) = tracker.logEvent(name, emptyLogBlock)

/** The same with the app's tracker from Koin, for callers that hold only a context. */
fun logEvent(context: android.content.Context, name: String) =
    logEvent(org.koin.core.context.GlobalContext.get().get<AnalyticsTracker>(), name)
