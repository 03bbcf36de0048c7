package executor

import java.util.concurrent.Executor

/**
 * Runs at most one pending runnable at a time on [executor]: [pendingRunnable] is set when work is
 * handed in and cleared once it has run (`app.work.tasks.SwitchRunnable` kind 2 runs and clears it).
 */
class RunOnceExecutor(private val executor: Executor) {
    var pendingRunnable: Runnable? = null

    /** Hands [runnable] to the executor unless one is still pending; false when one was. */
    fun execute(runnable: Runnable): Boolean {
        synchronized(this) {
            if (pendingRunnable != null) return false
            pendingRunnable = runnable
        }
        executor.execute(app.work.tasks.SwitchRunnable(2, this))
        return true
    }
}
