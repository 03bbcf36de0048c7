package app.callbacks

/** TaggedDispatcher under the name its importers use. */
typealias ApplicationFunction = app.dispatch6.TaggedDispatcher
