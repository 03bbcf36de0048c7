package resource

/** The loading state of a [Resource] (app.resource.LoadingState), whatever its value's type. */
typealias Loading = app.resource.LoadingState<*>
