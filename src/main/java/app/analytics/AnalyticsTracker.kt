package app.analytics

/** AnalyticsTracker under the name its importers use. */
typealias AnalyticsTracker = analytics.AnalyticsTracker
