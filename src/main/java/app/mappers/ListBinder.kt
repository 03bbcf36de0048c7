package app.mappers

import io.reactivex.rxjava3.functions.Function

/** Kind 1 pairs the current user with the list. */
class ListBinder(private val list: List<*>, private val kind: Int) : Function<Any, Any> {
    override fun apply(user: Any): Any = when (kind) {
        1 -> Pair(user, list)
        else -> throw IllegalStateException("ListBinder kind $kind")
    }
}
