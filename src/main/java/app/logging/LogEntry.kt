package app.logging

/** LogMessage under the name its first-commit importers use. */
typealias LogEntry = app.logging2.LogMessage
