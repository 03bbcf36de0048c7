package app.callbacks

/** TaggedDispatcher under the name its first-commit importers use. */
typealias ApplicationFunction = app.dispatch6.TaggedDispatcher
