package dispatch

/** Dispatcher under the name its first-commit importers use. */
typealias Dispatcher = app.mapping.Dispatcher
