package Jf

import Df.x_2
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.CoroutineContext

/**
 * A view of [dispatcher] that runs at most [parallelism] blocks at a time (kotlinx's
 * LimitedDispatcher, private there), as x_2.b0 makes it: blocks wait in a queue, and up to
 * [parallelism] workers, each dispatched to [dispatcher], take blocks from it until it is empty.
 */
class g_2(
    private val dispatcher: x_2,
    private val parallelism: Int,
    private val name: String?
) : x_2() {
    private val queue = ConcurrentLinkedQueue<Runnable>()
    private val runningWorkers = AtomicInteger(0)

    override fun O(context: CoroutineContext, block: Runnable) {
        queue.add(block)
        startWorkerIfNeeded(context)
    }

    override fun b0(parallelism: Int, name: String?): x_2 {
        b_2.c(parallelism)
        // A view at least as wide as this one is this one.
        if (parallelism >= this.parallelism) return this
        return super.b0(parallelism, name)
    }

    private fun startWorkerIfNeeded(context: CoroutineContext) {
        while (true) {
            val running = runningWorkers.get()
            if (running >= parallelism) return
            if (runningWorkers.compareAndSet(running, running + 1)) {
                dispatcher.O(context, Worker())
                return
            }
        }
    }

    private inner class Worker : Runnable {
        override fun run() {
            while (true) {
                val task = queue.poll()
                if (task != null) {
                    try {
                        task.run()
                    } catch (e: Throwable) {
                        Thread.currentThread().uncaughtExceptionHandler?.uncaughtException(Thread.currentThread(), e)
                    }
                    continue
                }
                runningWorkers.decrementAndGet()
                // A block queued after the poll and before the decrement still gets a worker.
                if (queue.isEmpty()) return
                if (!claimWorker()) return
            }
        }

        private fun claimWorker(): Boolean {
            while (true) {
                val running = runningWorkers.get()
                if (running >= parallelism) return false
                if (runningWorkers.compareAndSet(running, running + 1)) return true
            }
        }
    }

    override fun toString(): String = name ?: "$dispatcher.limitedParallelism($parallelism)"
}
