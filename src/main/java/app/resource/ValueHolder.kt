package app.resource

/**
 * A loaded value in one of three states: [LoadingState], [Success] or [Failure].
 */
sealed class ValueHolder<out T> {

    /**
     * Fixed at construction; subclasses decide what get() returns.
     */
    abstract val value: T?

    open val data: T? get() = value

    abstract fun get(): T?
}

/** Loading; may still carry the previous value. */
data class LoadingState<out T>(override val value: T? = null) : ValueHolder<T>() {
    override fun get() = value
}

/** Loaded. */
data class Success<out T>(override val data: T) : ValueHolder<T>() {
    override val value get() = data
    override fun get() = data
}

/** Failed with [error]; may still carry the last value. */
data class Failure<out T>(override val value: T? = null, val error: Throwable? = null) : ValueHolder<T>() {
    override fun get() = value
}
