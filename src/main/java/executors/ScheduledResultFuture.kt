package executors

/** The future a scheduled callable completes (concurrent-futures' ResolvableFuture). */
typealias ScheduledResultFuture = androidx.concurrent.futures.ResolvableFuture<Any?>
