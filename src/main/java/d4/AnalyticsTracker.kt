package d4

/** AnalyticsTracker under the name its first-commit importers use. */
typealias AnalyticsTracker = analytics.AnalyticsTracker
