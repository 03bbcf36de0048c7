package cancellation

import android.os.Handler
import app.dispatch.TaggedDispatcher
import concurrent.DelayedHandlerTask

/**
 * Kind 5: a cancelled handler future ([TaggedDispatcher] kind 13) takes its task off the
 * handler, unless the task already ran.
 */
class CancellationTask(private val kind: Int, private val target: Any) : Runnable {
    override fun run() {
        check(kind == 5) { "CancellationTask kind $kind" }
        val future = target as TaggedDispatcher
        val task = future.tertiary as DelayedHandlerTask
        if (task.callbackRef.getAndSet(null) != null) {
            (future.primary as Handler).removeCallbacks(task)
        }
    }
}
