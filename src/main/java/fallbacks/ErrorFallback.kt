package fallbacks

import app.resource.Failure
import io.reactivex.rxjava3.functions.Function

/** Kind 6: an error becomes a failed result, so the stream goes on. */
class ErrorFallback(private val kind: Int) : Function<Throwable, Any> {
    override fun apply(error: Throwable): Any = when (kind) {
        6 -> Failure<Any>(null, error)
        else -> throw IllegalStateException("ErrorFallback kind $kind")
    }
}
