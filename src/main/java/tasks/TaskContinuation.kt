package tasks

/** Play services' task continuation, under the name these callers import. */
typealias TaskContinuation = com.google.android.gms.tasks.Continuation<Any?, Any?>
