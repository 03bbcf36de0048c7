package support

import com.google.android.gms.tasks.Task
import java.util.concurrent.CancellationException

/** Turns a finished Play-services [Task] that did not succeed into the exception it failed with. */
object TaskResults {
    @JvmStatic
    fun throwIfFailed(task: Task<*>) {
        if (task.isSuccessful) return
        if (task.isCanceled) throw CancellationException("Task was cancelled")
        throw task.exception ?: IllegalStateException("Task failed without an exception")
    }
}
