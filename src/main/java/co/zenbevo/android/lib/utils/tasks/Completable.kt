/*
 * Converts a Play Services Task into an RxJava Completable that ends when the task ends and
 * ignores the task's result. A finished task is wrapped in a callable source, while a pending one
 * is watched through a completion listener.
 */
package co.zenbevo.android.lib.utils.tasks

import callables.TaskCallable
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.internal.operators.completable.CompletableCreate
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromCallable
import com.google.android.gms.tasks.Task
import java.util.concurrent.CancellationException
import app.list.diff.NotificationParams

fun Task<*>.toCompletable(): Completable {

    if (this.isComplete) {
        // A finished task is read through a callable instead of a listener
        return CompletableFromCallable(TaskCallable(this, 0))
    }
    // The create block runs once per subscriber, so subscribing twice adds two listeners to the
    // same task.
    return CompletableCreate { emitter ->
        this.addOnCompleteListener { task ->
            when {
                task.isSuccessful -> emitter.onComplete()
                // This is checked after success, so a cancelled task reaches the subscriber as a
                // CancellationException whose message names the task.
                task.isCanceled -> emitter.onError(CancellationException("Task $task was cancelled"))
                else -> emitter.onError(task.exception!!)
            }
        }
    }
}
