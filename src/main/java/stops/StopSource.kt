package stops

/** Gives the stops the list shows. */
fun interface StopSource {
    fun map(stops: Any?): Any?
}

/** Kind 2 maps loaded stops through the source. */
class StopLambdas(private val source: StopSource, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(stops: Any?): Any? = when (kind) {
        2 -> source.map(stops)
        else -> throw IllegalStateException("StopLambdas kind $kind")
    }
}
