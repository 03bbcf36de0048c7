package workstatus

import androidx.work.WorkInfo
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.futures.SettableFuture
import ticketwork.TicketWorkScheduler

/** Reads the ticket notification work's infos into [future] (WorkManager's StatusRunnable). */
class WorkStatusQuery(private val workManager: WorkManagerImpl) : Runnable {
    val future: SettableFuture<List<WorkInfo>> = SettableFuture.create()

    override fun run() {
        try {
            future.set(workManager.getWorkInfosByTag(TicketWorkScheduler.TAG).get())
        } catch (t: Throwable) {
            future.setException(t)
        }
    }
}

/** A request waiting its turn on a connection. */
class QueuedRequest(val id: Int, val payload: Any?)

/** Requests waiting, oldest at [head]. */
class RequestQueue {
    private val queue = java.util.ArrayDeque<QueuedRequest>()

    val head: QueuedRequest? get() = queue.peekFirst()

    fun add(request: QueuedRequest) = queue.addLast(request)

    fun poll(): QueuedRequest? = queue.pollFirst()
}
