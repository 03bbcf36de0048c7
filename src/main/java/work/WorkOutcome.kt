package work

/** A worker's result (WorkManager's ListenableWorker.Result), as the sync workers return it. */
typealias WorkOutcome = androidx.work.ListenableWorker.Result
