package app.buffer

/** Okio's BufferedSink under the name its first-commit importers use. */
typealias OperatorNameFilter = okio.BufferedSink
