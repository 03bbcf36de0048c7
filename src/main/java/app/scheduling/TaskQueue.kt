package app.scheduling

import app.tasks3.SwitchRunnable
import java.util.ArrayDeque
import java.util.concurrent.Executor

/**
 * Runs tasks on [executor] one after another, in the order given: each task, when done (even when
 * it throws), starts the next (SwitchRunnable kind 16).
 */
class TaskQueue(private val executor: Executor) : Executor {
    private val tasks = ArrayDeque<Runnable>()
    private var active: Runnable? = null
    private val lock = Any()

    override fun execute(command: Runnable) {
        synchronized(lock) {
            tasks.add(SwitchRunnable(command, 16, this))
            if (active == null) scheduleNext()
        }
    }

    fun scheduleNext() {
        synchronized(lock) {
            active = tasks.poll()
            active?.let { executor.execute(it) }
        }
    }
}
