package resource

/** ValueHolder under the name its importers use. */
typealias ResourceState<T> = app.resource.ValueHolder<T>
