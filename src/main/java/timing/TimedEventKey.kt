package timing

/**
 * A time window of the event store: from [startMs] (the oldest stored event's time) to [endMs]
 * (when it was read), both in epoch milliseconds.
 */
data class TimedEventKey(val startMs: Long, val endMs: Long)
