package work

/** The worker result that asks WorkManager to run the work again later. */
typealias RetryOutcome = androidx.work.ListenableWorker.Result.Retry
