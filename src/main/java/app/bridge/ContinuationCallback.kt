package app.bridge

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

/**
 * Resumes [continuation] with the outcome of a call or of a task.
 */
class ContinuationCallback<T>(continuation: CancellableContinuation<T>) :
    Callback<T>, OnCompleteListener<T> {

    val continuation: CancellableContinuation<T> = continuation

    override fun onResponse(call: Call<T>, response: Response<T>) {
        // When the response is not successful the continuation fails with an HttpException built
        // from the whole response, so its body is never delivered for such responses.
        if (response.isSuccessful) {
            @Suppress("UNCHECKED_CAST")
            continuation.resumeWith(Result.success(response.body() as T))
        }else {
            continuation.resumeWith(Result.failure(HttpException(response)))
        }
    }

    override fun onFailure(call: Call<T>, e: Throwable) {
        continuation.resumeWith(Result.failure(e))
    }

    override fun onComplete(task: Task<T>) {
        // A non-null exception always wins; only without one does the canceled flag choose
        // between cancelling and resuming with the task's result.
        task.exception?.let {
            continuation.resumeWith(Result.failure(it))
        }
            ?: when {
                task.isCanceled -> continuation.cancel(null)
                else -> continuation.resumeWith(Result.success(task.result))
            }
    }
}
