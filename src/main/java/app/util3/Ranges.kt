package app.util3

/** Range clamps. */
object Ranges {
    /** [value], or [max] when it is greater. */
    @JvmStatic
    fun atMost(value: Float, max: Float): Float = value.coerceAtMost(max)
}
