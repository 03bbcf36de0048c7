package app.buffer

/** Okio's BufferedSource under the name its first-commit importers use. */
typealias LineSource = okio.BufferedSource
