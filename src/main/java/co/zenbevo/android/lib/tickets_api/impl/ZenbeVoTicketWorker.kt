/*
 * Runs one ticket fetch per WorkManager job through TicketFetcher, reporting success when the
 * fetch succeeds and asking WorkManager to retry on any error.
 */
package co.zenbevo.android.lib.tickets_api.impl

import android.content.Context
import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker
import io.reactivex.rxjava3.core.Single
import tickets2.TicketFetcher

class ZenbeVoTicketWorker(context: Context, workerParameters: WorkerParameters, private val manager: TicketFetcher) : RxWorker(context, workerParameters) {

    override fun createWork(): Single<Result> {
        return manager.fetchTickets()
                .map<Result> { Result.success() }
                .onErrorReturn({
                    return@onErrorReturn Result.retry()
                })
    }
}
