/*
 * Runs as a WorkManager job that asks the agency store to load agencies, reporting success on
 * completion and failure on any error.
 */
package co.zenbevo.android.lib.agencies_api.impl

import app.agency.AgencyStore
import app.location.RefreshContract
import android.content.Context
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker
import io.reactivex.rxjava3.core.Single

class ZenbeVoAgencyWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val manager: RefreshContract
) : RxWorker(appContext, workerParams) {
    /**
     * The cast needs manager to also be an AgencyStore; it runs before the Single exists, so
     * onErrorReturn does not cover it.
     */
    override fun createWork(): Single<Result> = (manager as AgencyStore).loadAgencies()
        .toSingle { Result.success() }
        .onErrorReturn { Result.failure() }
}
