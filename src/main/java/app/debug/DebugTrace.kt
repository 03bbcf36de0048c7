package app.debug

/** AppHelpers under the name its first-commit importers use. */
typealias DebugTrace = app.debug.AppHelpers
