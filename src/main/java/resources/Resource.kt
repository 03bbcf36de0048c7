package resources

/** A loaded value in its state ([app.resource.ValueHolder]), and its three states, as the merged CallbackHandler names them. */
typealias Resource = app.resource.ValueHolder<*>

typealias ResourceSuccess<T> = app.resource.Success<T>

typealias ResourceLoading<T> = app.resource.LoadingState<T>

typealias ResourceError<T> = app.resource.Failure<T>
