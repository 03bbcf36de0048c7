package perfmetrics

/** Builder of Firebase Performance's trace metric message. */
typealias PerformanceMetricBuilder = com.google.firebase.perf.v1.TraceMetric.Builder
