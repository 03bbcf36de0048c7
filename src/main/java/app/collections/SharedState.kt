package app.collections

/** The debug probes' shared counter: the sequence number handed to each captured coroutine. */
class SharedState {
    @Volatile
    @JvmField
    var sequenceNumber: Long = 0L
}
