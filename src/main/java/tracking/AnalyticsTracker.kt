package tracking

/** AnalyticsTracker under the name its first-commit importers use. */
typealias AnalyticsTracker = analytics.AnalyticsTracker
