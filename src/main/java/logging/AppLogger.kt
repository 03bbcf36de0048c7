/*
 * Logger2 and LogMessage under the names logging's importers use.
 */
package logging

typealias AppLogger = app.logging2.Logger2

typealias LogRecord = app.logging2.LogMessage
