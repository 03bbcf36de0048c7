package app.tracking

/** The analytics tracker under the name AdManager's constructor gives it (guess: the app's one analytics tracker). */
typealias AdTracker = analytics.AnalyticsTracker
