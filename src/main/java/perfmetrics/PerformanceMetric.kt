package perfmetrics

/** Firebase Performance's trace metric message. */
typealias PerformanceMetric = com.google.firebase.perf.v1.TraceMetric
