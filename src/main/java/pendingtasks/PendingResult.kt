package pendingtasks

/** A pending result (Play services' Task). */
typealias PendingResult<T> = com.google.android.gms.tasks.Task<T>

/** Runs after a task succeeds and gives the next one (crashlytics' settings fetch). */
fun interface TaskContinuation<T, R> {
    fun fetchSettings(args: T): PendingResult<R>
}
