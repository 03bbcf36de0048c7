package sources

/**
 * A load's source chosen by [kind]. Kinds 11 (the stop's links) and 12 (the routes at the stop)
 * start from what the panel already shows, so they give a refresh tick the result handler acts on.
 * Other kinds are not known.
 */
class RequestSource(private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        11, 12 -> Unit
        else -> throw IllegalStateException("RequestSource kind $kind")
    }
}
