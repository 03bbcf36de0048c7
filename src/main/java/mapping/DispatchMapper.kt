package mapping

import io.reactivex.rxjava3.functions.Function

/** Kind 6 maps any value to the value it was made with. Other kinds are not used. */
class DispatchMapper(private val kind: Int, private val value: Any) : Function<Any, Any> {
    override fun apply(input: Any): Any = when (kind) {
        6 -> value
        else -> throw IllegalStateException("DispatchMapper kind $kind")
    }
}
