package app.util3

object ArrayCopies {
    /** A copy of each array of [arrays]. */
    fun deepCopy(arrays: Array<ByteArray?>): Array<ByteArray?> = Array(arrays.size) { arrays[it]?.copyOf() }
}
