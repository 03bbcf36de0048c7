package co.zenbevo.android.lib.passenger_events.impl

import kotlinx.serialization.json.Json
import account.AccountSource
import api.PassengerEventsApi
import co.zenbevo.android.lib.json_utx.JsonUtxDefaults
import co.zenbevo.android.lib.passenger_events.model.PassengerEventModel
import android.content.Context
import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import app.logging2.LogMessage
import logger.Logger
import co.zenbevo.android.lib.logging.LogLevel
import java.util.Date
import co.zenbevo.android.lib.account_api.impl.ZenbeVoUserManager
import app.passenger.events.PassengerEventTask
import app.payment2.JsonFormat

/**
 * Sends one stored passenger event. The manager enqueues it with the event JSON and user ID as
 * input data.
 */
class ZenbeVoPassengerEventWorker(context: Context, workerParams: WorkerParameters, val passengerEventsApi: PassengerEventsApi, val userManager: AccountSource) : RxWorker(context, workerParams) {
    val json: Json = JsonUtxDefaults.defaultJson

    override fun createWork(): Single<Result> {
        val eventToSend = inputData.getString(PASSENGER_EVENT_DATA_KEY)
        // A missing or unreadable event fails the decode and ends in a retry.
        return Single.fromCallable { json.decodeFromString(PassengerEventModel.serializer(), eventToSend!!) }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .flatMapCompletable(PassengerEventSender(this))
            .toSingle { Result.success() }
            .doOnError { error ->
                Logger.log(LogMessage("=== Passenger event send failed", LogLevel.ERROR, Date(), Thread.currentThread().id,
                    Thread.currentThread().name, error, null, javaClass, "createWork", -1))
            }
            // Failed sends are retried with the backoff set on the work request
            .onErrorReturn { Result.retry() }
    }

    companion object {
        /**
         * These keys must match the ones ZenbeVoPassengerEventsManager writes, or the inputs
         * read back as null.
         */
        private const val PASSENGER_EVENT_DATA_KEY = "ut_passenger_event_data"
    }
}
