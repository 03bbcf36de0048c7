package session

/** A preferences sync that failed while signed in: the work is retried later. */
typealias SignedInState = androidx.work.ListenableWorker.Result.Retry
