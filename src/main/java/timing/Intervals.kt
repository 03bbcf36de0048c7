package timing

/** Shared durations. */
object Intervals {
    /** How long a cached value stays fresh, in minutes. */
    const val DEFAULT_EXPIRY = 5L
}
