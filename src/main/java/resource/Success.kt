package resource

/** Success under the name its first-commit importers use. */
typealias Success<T> = app.resource.Success<T>
