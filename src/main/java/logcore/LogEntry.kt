package logcore

/** LogMessage under the name its importers use. */
typealias LogEntry = app.logging2.LogMessage
