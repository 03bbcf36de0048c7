package logs

/** LogMessage under the name its importers use. */
typealias LogRecord = app.logging2.LogMessage
