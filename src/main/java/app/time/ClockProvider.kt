package app.time

/** The current time. */
fun interface ClockProvider {
    fun currentTimeMillis(): Long
}
