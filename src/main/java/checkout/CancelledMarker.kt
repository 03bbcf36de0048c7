package checkout

/** The checkout's state once the payment provider's screen was left without paying (its result was cancelled). */
object CancelledMarker : ProgressBase()
