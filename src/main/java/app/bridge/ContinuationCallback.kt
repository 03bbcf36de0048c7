package app.bridge

import Df.j_2
import Df.l_2
import com.google.android.gms.tasks.Task
import app.dispatch10.d_2
import app.dispatch10.p_2
import retrofit2.HttpException
import ri.J_2
import ri.e_2
import ri.h_2

/**
 * Resumes [continuation] with the outcome of a call or of a task.
 */
class ContinuationCallback<T>(continuation: l_2<T>) :
    h_2<T>, d_2<T> {

    val continuation: j_2<T> = continuation

    override fun h(call: e_2<T>, response: J_2<T>) {
        // When response.a.o() is false the continuation fails with an HttpException built from the
        // whole response, so response.b is never delivered for such responses.
        if (response.a.o()) {
            continuation.resumeWith(Result.success(response.b))
        }else {
            continuation.resumeWith(Result.failure(HttpException(response)))
        }
    }

    override fun k(call: e_2<T>, e: Throwable) {
        continuation.resumeWith(Result.failure(e))
    }

    override fun onComplete(task: Task<T>) {
        // A non-null Throwable from task.h() always wins; only without one does the d flag choose
        // between i(null) and resuming with task.i().
        task.h()?.let {
            continuation.resumeWith(Result.failure(it))
        }
            ?: when {
                (task as p_2<*>).d -> continuation.i(null)
                else -> continuation.resumeWith(Result.success(task.i()))
            }
    }
}
