package support

import java.util.Optional

object Nullables {
    /** Null as an empty Optional. */
    fun wrap(value: Any?): Optional<Any> = Optional.ofNullable(value)
}
