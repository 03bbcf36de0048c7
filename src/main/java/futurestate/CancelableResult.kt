package futurestate

/** The value a future holds once it was cancelled: whether it was interrupted, and why. */
class CancelableResult(@JvmField val wasInterrupted: Boolean, @JvmField val cause: Throwable?)
