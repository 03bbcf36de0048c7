package results

/** WorkManager's retry result of a worker, under the name DispatchRunnable imports. */
typealias RetryResult = androidx.work.ListenableWorker.Result.Retry
