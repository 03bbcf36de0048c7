package app.mappers

import io.reactivex.rxjava3.functions.Function

/** Kind 28 passes the server's password strength answer on. */
class TaggedMapper(private val kind: Int, private val owner: Any) : Function<Any, Any> {
    override fun apply(value: Any): Any = when (kind) {
        28 -> value
        else -> throw IllegalStateException("TaggedMapper kind $kind")
    }
}
