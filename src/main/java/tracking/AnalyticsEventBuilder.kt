package tracking

/** AnalyticsEventBuilder under the name its importers use. */
typealias AnalyticsEventBuilder = analytics.AnalyticsEventBuilder
