package optionals

import io.reactivex.rxjava3.functions.Function
import java.util.Optional

/** Wraps each value in an Optional, so a stream of values becomes a stream of present Optionals. */
class OptionalMapper : Function<Any, Optional<Any>> {
    override fun apply(value: Any): Optional<Any> = Optional.of(value)

    companion object {
        @JvmField
        val instance = OptionalMapper()
    }
}
