package eventlog

/** AnalyticsEventBuilder under the name its importers use. */
typealias AnalyticsEventBuilder = analytics.AnalyticsEventBuilder
