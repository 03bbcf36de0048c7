package app.resource

typealias Resource<T> = ValueHolder<T>

typealias Loading<T> = LoadingState<T>
