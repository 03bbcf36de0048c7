package helpers

/** The class a log line names as its source (ClassNames under the name the log callers import). */
typealias LogSources = ClassNames
