package tasks

import com.google.android.gms.tasks.Continuation
import continuations.CallableContinuation
import java.util.concurrent.Executor
import com.google.android.gms.tasks.Task

/**
 * continueWithTask for a [CallableContinuation] (a raw continuation, whose result is the task its
 * callable returns): the returned task completes with that task's outcome.
 */
@Suppress("UNCHECKED_CAST")
fun Task<Any?>.continueWithTask(executor: Executor, continuation: CallableContinuation): Task<Any?> =
    continueWithTask(executor, Continuation<Any?, Task<Any?>> { task -> continuation.then(task) as Task<Any?> })
