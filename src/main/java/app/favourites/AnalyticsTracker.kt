package app.favourites

/** The favourites repository's observing side (app.favourites.api.AnalyticsTracker) under the name the info panel imports. */
typealias AnalyticsTracker = app.favourites.api.AnalyticsTracker
