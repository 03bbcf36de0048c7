package d4

/** AnalyticsTracker under the name its importers use. */
typealias AnalyticsTracker = analytics.AnalyticsTracker
