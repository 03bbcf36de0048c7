package resource

/**
 * The state a resource starts in, and goes back to before each load: nothing loaded yet, which the
 * screens show as loading (the same state as [app.resource.LoadingState]).
 */
typealias InitialResource<T> = app.resource.LoadingState<T>
