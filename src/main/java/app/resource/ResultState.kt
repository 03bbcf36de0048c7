package app.resource

/** A loaded value in its state, as the account screens name it. */
typealias ResultState<T> = ValueHolder<T>
