package app.analytics

/** AnalyticsEventBuilder under the name its importers use. */
typealias AnalyticsEventBuilder = analytics.AnalyticsEventBuilder
