package app.tasks

import com.google.android.gms.tasks.Task

/** Runs after a task and gives the next value. */
fun interface TaskContinuation<T, R> {
    fun runCallable(task: Task<T>): R
}

/** Told of a task's failure. */
fun interface FailureListener {
    fun onFailure(e: Exception)
}

/** The task a location settings call completes. */
typealias TaskResultSource = com.google.android.gms.tasks.TaskCompletionSource<Any?>
