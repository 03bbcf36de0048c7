package results

/**
 * The font requests under way: for each request id, the listeners waiting for its result. Read and
 * changed only while holding [lock].
 */
object ResultRegistry {
    @JvmField
    val lock = Any()

    @JvmField
    val pending = HashMap<String?, ArrayList<ResultListener>>()
}
