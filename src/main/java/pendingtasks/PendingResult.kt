package pendingtasks

/** A pending result (Play services' Task). */
typealias PendingResult<T> = com.google.android.gms.tasks.Task<T>

/** Completes a pending result (Play services' TaskCompletionSource). */
typealias ResultSource<T> = com.google.android.gms.tasks.TaskCompletionSource<T>

/** Runs after a task succeeds and gives the next one (crashlytics' settings fetch). */
fun interface TaskContinuation<T, R> {
    fun fetchSettings(args: T): PendingResult<R>
}
