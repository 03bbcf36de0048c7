package app.resource

typealias Resource<T> = ValueHolder<T>

typealias Loading<T> = LoadingState<T>

// The three states of a [ValueHolder].

/** Loading; may still carry the previous value. */
class LoadingState<T>(value: T? = null) : ValueHolder<T>(value) {
    override fun get(): T? = value
}

/** Loaded. */
class Success<T>(data: T) : ValueHolder<T>(data) {
    override fun get(): T = value
}

/** Failed with [error]; may still carry the last value. */
class Failure<T>(value: T? = null, val error: Throwable? = null) : ValueHolder<T>(value) {
    override fun get(): T? = value

    /** [error], under the name the map's stops state mapper reads it by. */
    val throwable: Throwable? get() = error

    override fun equals(other: Any?) = super.equals(other) && error == (other as Failure<*>).error

    override fun hashCode() = super.hashCode() * 31 + error.hashCode()

    override fun toString() = "Failure(value=$value, error=$error)"
}
