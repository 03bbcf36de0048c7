package tasks

/** A cancellable piece of work: the coroutine Job (cancel(null) cancels it without a cause). */
typealias Cancellable = kotlinx.coroutines.Job
