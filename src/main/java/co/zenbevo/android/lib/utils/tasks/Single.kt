/*
 * Converts a Play Services Task into an RxJava Single that carries the task's result, choosing the
 * source by whether the task has already finished.
 */
package co.zenbevo.android.lib.utils.tasks

import callables.TaskCallable
import com.google.android.gms.tasks.Task
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.operators.single.SingleCreate
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable
import app.maps.listeners.TaggedDelegate

fun <T : Any> Task<T>.toSingle(): Single<T> {
    if (isComplete) {
        // A finished task is read through a callable instead of a listener
        return SingleFromCallable<T>(TaskCallable(this, 1))
    }

    // Each subscription registers a TaggedDelegate that wraps the emitter as the task's completion
    // listener; the cast to Task of Any is what allows that registration.
    return SingleCreate<T> { emitter ->
        @Suppress("UNCHECKED_CAST")
        (this as Task<Any>).addOnCompleteListener(TaggedDelegate(emitter))
    }
}
