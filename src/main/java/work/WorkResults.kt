package work

/** WorkManager's worker result, as the clock-drift worker returns it. */
typealias WorkResults = androidx.work.ListenableWorker.Result
