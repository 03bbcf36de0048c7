package utils

import java.util.Optional

/** Optional helpers as the Rx mappers call them. */
object Optionals {
    /** The value as an Optional; empty for null. */
    @JvmStatic
    fun <T : Any> wrap(value: T?): Optional<T> = Optional.ofNullable(value)
}
