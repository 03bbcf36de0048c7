package app.collections.readonly

/** Collection helpers of the Kotlin standard library's collections, as their callers use them. */
object CollectionUtils {
    /** The size of [iterable] when it is a collection, else [default] (a capacity hint for a list built from it). */
    @JvmStatic
    fun collectionSizeOrDefault(iterable: Iterable<*>, default: Int): Int =
        if (iterable is Collection<*>) iterable.size else default
}
