package queue

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task

/**
 * The continuation that becomes a serial queue's new tail: it completes once the task before it
 * has finished, whatever its outcome, so a failed step does not block the next. [kind] is the
 * kind its callers pass.
 */
class QueueContinuation(val kind: Int) : Continuation<Any?, Any?> {
    override fun then(task: Task<Any?>): Any? = null
}
