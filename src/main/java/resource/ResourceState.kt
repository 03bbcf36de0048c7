package resource

/** ValueHolder under the name its first-commit importers use. */
typealias ResourceState<T> = app.resource.ValueHolder<T>
