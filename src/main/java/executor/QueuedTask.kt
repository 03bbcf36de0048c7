package executor

import java.util.ArrayDeque

/** Work queued to run in order; [runQueued] runs what is queued until the queue is empty. */
class QueuedTask {
    private val queue = ArrayDeque<Runnable>()

    fun add(task: Runnable) {
        synchronized(queue) { queue.add(task) }
    }

    companion object {
        /** Runs [task]'s queued work in order, each taken off the queue before it runs. */
        @JvmStatic
        fun runQueued(task: QueuedTask) {
            while (true) {
                val next = synchronized(task.queue) { task.queue.poll() } ?: return
                next.run()
            }
        }
    }
}
