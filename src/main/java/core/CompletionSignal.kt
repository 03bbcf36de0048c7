package core

/** How a pending operation ended: completed, or cancelled with a cause. */
class CompletionSignal(val cancelled: Boolean, val cause: Throwable? = null)
