package app.dispatch10

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

/** Told when a task completes. */
fun interface CompleteHandler {
    fun onComplete(task: Task<*>)
}

/** Told of a task's result. */
fun interface SuccessHandler {
    fun onSuccess(result: Any?)
}

/** Told of a task's failure. */
fun interface FailureHandler {
    fun onFailure(error: Exception)
}

/** Told that the awaited work ended, however it ended. */
fun interface CancelHandler {
    fun signal()
}

/** The task a Google Pay call completes: with the payment data, or with the failed status. */
class TaskSource(val source: TaskCompletionSource<Any?> = TaskCompletionSource()) {
    fun complete(data: Any?) = source.trySetResult(data)

    fun fail(status: Status) = source.trySetException(ApiException(status))
}
