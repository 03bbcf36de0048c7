package co.zenbevo.android.lib.security.impl

import android.content.Context
import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker
import app.config2.AppConfig
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import app.components.SecurityProvider
import app.time.ClockProvider
import clocks.SystemClockProvider

class ZenbeVoClockDriftWorker(context: Context,
                                  workerParams: WorkerParameters,
                                  private val tamperManager: SecurityProvider,
                                  private val clientConfig: AppConfig
) : RxWorker(context, workerParams) {

    /** The device clock the drift log reads the current time from. */
    val clockProvider: ClockProvider = SystemClockProvider()

    override fun createWork(): Single<Result> {
        // The cast throws if the provider is not ZenbeVoTamperManager; that escapes createWork
        // instead of becoming a retry.
        val clockDriftManager = (tamperManager as ZenbeVoTamperManager).clockDriftManager as ZenbeVoClockDriftManager
        return clockDriftManager
                .fetchTrustedTime()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map {
                    Result.success()
                }
                .onErrorReturn {
                    // Any fetch error asks WorkManager to reschedule with backoff rather than fail
                    // the work.
                    Result.retry()
                }
    }
}
