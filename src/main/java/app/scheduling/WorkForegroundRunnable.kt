package app.scheduling

import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker
import androidx.work.impl.utils.futures.SettableFuture
import java.util.concurrent.Executor

/**
 * Moves [worker] into the foreground before it runs: on [mainExecutor] its foreground info is asked
 * for (DispatchRunnable kind 0, unless the work is already cancelled), then handed to the worker's
 * setForegroundAsync. [future] completes once the worker is in the foreground, or with the failure.
 */
class WorkForegroundRunnable(
    @JvmField val worker: ListenableWorker,
    private val mainExecutor: Executor,
) : Runnable {
    @JvmField
    val future: SettableFuture<Void?> = SettableFuture.create()

    override fun run() {
        val foregroundFuture = SettableFuture.create<Any?>()
        mainExecutor.execute(DispatchRunnable(this, 0, foregroundFuture))
        foregroundFuture.addListener({
            if (future.isCancelled) return@addListener
            try {
                val info = foregroundFuture.get() as ForegroundInfo?
                    ?: throw IllegalStateException("Worker was marked important but did not provide ForegroundInfo")
                future.setFuture(worker.setForegroundAsync(info))
            } catch (e: Throwable) {
                future.setException(e)
            }
        }, mainExecutor)
    }
}
