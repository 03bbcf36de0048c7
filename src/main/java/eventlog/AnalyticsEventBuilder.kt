package eventlog

/** AnalyticsEventBuilder under the name its first-commit importers use. */
typealias AnalyticsEventBuilder = analytics.AnalyticsEventBuilder
