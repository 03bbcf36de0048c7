package logs

/** LogMessage under the name its first-commit importers use. */
typealias LogRecord = app.logging2.LogMessage
