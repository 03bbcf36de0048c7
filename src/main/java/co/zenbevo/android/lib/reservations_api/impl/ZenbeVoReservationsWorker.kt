/*
 * A WorkManager RxWorker that refreshes reservations through the manager's getReservations.
 */
package co.zenbevo.android.lib.reservations_api.impl

import domain.ReservationsManager

import android.content.Context

import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker

import io.reactivex.rxjava3.core.Single

class ZenbeVoReservationsWorker(context: Context, params: WorkerParameters, private val manager: ReservationsManager) : RxWorker(context, params) {

    /**
     * A result is produced for every outcome: any error becomes failure, which WorkManager does
     * not retry.
     */
    override fun createWork(): Single<Result> = manager.getReservations()
        .map { Result.success() }
        .onErrorReturn { Result.failure() }


}
