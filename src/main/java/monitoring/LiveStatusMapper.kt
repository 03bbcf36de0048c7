package monitoring

import io.reactivex.rxjava3.functions.Function
import java.util.Optional

/** Wraps a loaded live status in an Optional; an empty one means no data. */
class LiveStatusMapper private constructor() : Function<Any, Optional<Any>> {
    override fun apply(status: Any): Optional<Any> = Optional.of(status)

    companion object {
        @JvmField
        val INSTANCE = LiveStatusMapper()
    }
}
