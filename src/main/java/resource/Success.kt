package resource

/** Success under the name its importers use. */
typealias Success<T> = app.resource.Success<T>
