package state

/** The loaded state (Success) under the name its first-commit importers use. */
typealias Ready<T> = app.resource.Success<T>
