package resource

/** LoadingState under the name its importers use. */
typealias LoadingResource<T> = app.resource.LoadingState<T>
