package app.debug

/** AppHelpers under the name its importers use. */
typealias DebugTrace = app.debug.AppHelpers
