package app.mapping

import androidx.work.ListenableWorker
import io.reactivex.rxjava3.functions.Function

/**
 * The error fallback of the app's RxWorkers (onErrorReturn): [kind] names the worker, [worker] is
 * it. Kind 22 is NornerioTicketNotificationWorker: an error in its chain (no matching ticket, a
 * failed lookup) ends the run as a failure, which WorkManager does not retry.
 */
class WorkerErrorRecovery(val kind: Int, val worker: Any?) : Function<Throwable, ListenableWorker.Result> {
    override fun apply(error: Throwable): ListenableWorker.Result = when (kind) {
        22 -> ListenableWorker.Result.failure()
        else -> throw IllegalArgumentException("WorkerErrorRecovery kind $kind")
    }
}
