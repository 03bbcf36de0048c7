package app.compat

import io.reactivex.rxjava3.functions.Function

/** Kind 0 turns each tick of the ticket session's timer into the session state again. */
class OperatorListAction(private val value: Any?, private val kind: Int) : Function<Any, Any> {
    override fun apply(tick: Any): Any = when (kind) {
        0 -> value!!
        else -> throw IllegalStateException("OperatorListAction kind $kind")
    }
}
