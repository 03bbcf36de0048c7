package app.actions

import app.resource.Failure
import io.reactivex.rxjava3.functions.Function

/**
 * After a failed ticket fetch: turns the cached value into a Failure that still carries it, with
 * [error] as its cause, so the wallet keeps showing the cached tickets next to the error.
 * ForegroundRefreshFunction uses kind 2, the only kind it is built with.
 */
class CachedFailureFunction(val error: Throwable, val kind: Int) : Function<Any, Any> {
    override fun apply(value: Any): Any = Failure(value, error)
}
