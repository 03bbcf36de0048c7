package hashing

/** The hash of a packed 64-bit value (a Compose colour's, as `Color.hashCode` gives it). */
object LongHash {
    @JvmStatic
    fun hash(value: Long): Int = value.toULong().hashCode()
}
