package app.util3

/** Messages of index checks (as Guava's Preconditions). */
object IndexMessages {
    /** Why [index] is no position in a list of [size] (0..size): negative, or greater than the size. */
    @JvmStatic
    fun positionIndexMessage(desc: String, index: Int, size: Int): String = when {
        index < 0 -> "$desc ($index) must not be negative"
        size < 0 -> throw IllegalArgumentException("negative size: $size")
        else -> "$desc ($index) must not be greater than size ($size)"
    }
}
