package app.favourites.api

/** What the favourites repository is handed to report its events to: the app's analytics tracker. */
typealias EventSink = analytics.AnalyticsTracker
