package app.errors

import app.journey.results.ErrorState
import io.reactivex.rxjava3.functions.Function

/** Kind 22 (the planner's results): whatever it is handed, the results' error state for [error]. */
class ErrorResultFunction(
    private val kind: Int,
    private val error: Throwable,
) : Function<Any, Any> {
    override fun apply(t: Any): Any = when (kind) {
        22 -> ErrorState(error)
        else -> throw IllegalStateException("ErrorResultFunction kind $kind")
    }
}
