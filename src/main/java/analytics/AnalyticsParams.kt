package analytics

/** An event's parameters as its builder collects them, under the name the select-node screens use. */
typealias AnalyticsParams = AnalyticsEventBuilder
