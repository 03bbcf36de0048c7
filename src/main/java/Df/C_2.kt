package Df

/** x_2's helpers that kotlinx keeps internal. */
object C_2 {
    /** The object's identity hash in hex, as kotlinx's `hexAddress` gives it for toString. */
    @JvmStatic
    fun l(obj: Any): String = Integer.toHexString(System.identityHashCode(obj))
}
