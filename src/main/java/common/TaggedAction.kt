package common

import io.reactivex.rxjava3.functions.Function

/**
 * Kind 12 passes an account event on. [value] is what the action holds (e.g. the settings cache file).
 */
class TaggedAction(private val kind: Int, val value: Any?) : Function<Any, Any> {
    override fun apply(input: Any): Any = when (kind) {
        12 -> input
        else -> throw IllegalStateException("TaggedAction kind $kind")
    }
}
