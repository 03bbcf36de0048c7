package app.mapping

import io.reactivex.rxjava3.functions.Function

/**
 * Maps each emission of a repeating source onto a fixed state: kind 1 re-emits [state] on each
 * timer tick (MultiTypeCallback kind 0), kind 2 pairs [state] with each update (kind 25).
 */
class StateMappers(private val state: Any, private val kind: Int) : Function<Any, Any> {
    override fun apply(t: Any): Any = when (kind) {
        1 -> state
        else -> Pair(state, t)
    }
}
