package tracking

/** The analytics tracker under the name the ad manager's definition looks it up by (guess: the app's one analytics tracker). */
typealias Tracker = analytics.AnalyticsTracker
