package app.analytics

/** AnalyticsTracker under the name its importers use. */
typealias NornerioAppAnalytics = analytics.AnalyticsTracker
