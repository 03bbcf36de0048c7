package arrivals

/** The watched arrival (its live notifications), as the info panel ends it. */
interface ArrivalFormatter {
    /** Stops watching the arrival that is being watched, if any. */
    fun clear()
}
