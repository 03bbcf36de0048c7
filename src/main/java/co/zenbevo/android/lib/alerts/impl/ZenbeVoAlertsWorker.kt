/*
 * Periodic WorkManager job that runs a full alerts fetch through the manager. The fetched list is
 * dropped, and any error turns into a retry instead of a failure.
 */
package co.zenbevo.android.lib.alerts.impl

import alertsapi.AlertsManager
import android.content.Context
import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker
import io.reactivex.rxjava3.core.Single

class ZenbeVoAlertsWorker(
    val manager: AlertsManager,
    context: Context,
    workerParams: WorkerParameters
) : RxWorker(context, workerParams) {

    override fun createWork(): Single<Result> {
        return manager.fetchAlerts()
            .ignoreElement()
            .toSingleDefault(Result.success())
            .onErrorReturn {
                // We'll try again later
                Result.retry()
            }
    }
}
