package app.work.tasks

/** WorkManager's constraints, paired with the start delay in each periodic worker's range. */
typealias WorkConstraints = androidx.work.Constraints

/** The periodic request that is enqueued when a worker's configuration changed. */
typealias WorkRequest = androidx.work.PeriodicWorkRequest
