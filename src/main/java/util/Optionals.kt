package util

import java.util.Optional

/** The value, or null when the optional is empty. */
fun <T : Any> Optional<T>.orNull(): T? = orElse(null)
