package threadmaps

object ThreadValueMaps {
    /** The map no thread has a value in yet. */
    @JvmField
    val EMPTY = ThreadValueMap(0, LongArray(0), emptyArray())
}
