package app.util2

import java.util.Optional

/** [value] as an Optional, null becoming Optional.empty() (the call form of [toOptional] the password handler uses). */
fun <T : Any> toOptional(value: T?): Optional<T> = Optional.ofNullable(value)
