package state

/** The loaded state (Success) under the name its importers use. */
typealias Ready<T> = app.resource.Success<T>
