package app.analytics

/** AnalyticsTracker under the name its first-commit importers use. */
typealias NornerioAppAnalytics = analytics.AnalyticsTracker
