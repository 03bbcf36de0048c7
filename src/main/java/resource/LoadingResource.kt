package resource

/** LoadingState under the name its first-commit importers use. */
typealias LoadingResource<T> = app.resource.LoadingState<T>
