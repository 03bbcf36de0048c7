package session

/** A preferences sync that ended because the user is signed out: the work fails (no retry). */
typealias SignedOutState = androidx.work.ListenableWorker.Result.Failure
