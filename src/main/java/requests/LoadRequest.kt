package requests

/**
 * One load for a [RequestScope]: [source] gives the raw value and [mapper], if any, turns it into
 * the result; [onLoading] runs as it starts and [onIdle] once it has ended either way.
 */
class LoadRequest(
    val source: () -> Any,
    val mapper: ((Any) -> Any)? = null,
    val onLoading: (() -> Unit)? = null,
    val onIdle: (() -> Unit)? = null,
) {
    fun load(): Any = source().let { mapper?.invoke(it) ?: it }
}
