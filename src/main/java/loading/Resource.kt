package loading

/** A loading/success/failure value holder, as the product lookups name it. */
typealias Resource<T> = app.resource.ValueHolder<T>
