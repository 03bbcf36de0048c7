package app.buffer

/** Okio's BufferedSource under the name its importers use. */
typealias LineSource = okio.BufferedSource
