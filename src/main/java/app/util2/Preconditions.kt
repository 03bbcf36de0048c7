package app.util2

/** Argument checks. */
object Preconditions {
    /** Throws IllegalArgumentException with [message] unless [expression] holds. */
    @JvmStatic
    fun checkArgument(message: Any?, expression: Boolean) {
        if (!expression) {
            throw IllegalArgumentException(message.toString())
        }
    }
}
