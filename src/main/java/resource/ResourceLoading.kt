package resource

/** A [Resource] still loading ([app.resource.LoadingState]), as `is ResourceLoading` checks it. */
typealias ResourceLoading = app.resource.LoadingState<*>
