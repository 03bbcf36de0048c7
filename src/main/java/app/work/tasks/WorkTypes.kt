package app.work.tasks

/** WorkManager's periodic request builder, as TypedDelegate's periodic-work kind builds its request. */
typealias PeriodicWorkRequestBuilder = androidx.work.PeriodicWorkRequest.Builder

/** WorkManager's constraints, paired with the start delay in each periodic worker's range. */
typealias WorkConstraints = androidx.work.Constraints

/** WorkManager's input data handed to a periodic worker. */
typealias WorkInputData = androidx.work.Data

/** The periodic request that is enqueued when a worker's configuration changed. */
typealias WorkRequest = androidx.work.PeriodicWorkRequest
