package co.zenbevo.android.lib.passenger_events.impl

import kotlinx.serialization.json.Json
import account.AccountSource
import android.content.Context
import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker
import co.zenbevo.android.lib.account_api.impl.ZenbeVoUserManager
import app.passenger.events.PassengerEventTask
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import logger.Logger
import serialization.JsonFormats

/**
 * Sends one stored passenger event. The manager enqueues it with the event JSON and user ID as
 * input data.
 */
class ZenbeVoPassengerEventWorker(context: Context, workerParams: WorkerParameters, val passengerEventsApi: PassengerEventTask, val userManager: AccountSource) : RxWorker(context, workerParams) {
    val json: Json = JsonFormats.DEFAULT

    override fun createWork(): Single<Result> {
        val eventToSend = inputData.getString(PASSENGER_EVENT_DATA_KEY)
        val userID = inputData.getString(PASSENGER_EVENT_USER_KEY)
        // userManager must be an ZenbeVoUserManager, or the cast throws. Only the first
        // session emission is used; an empty stream errors and ends in a retry.
        return (userManager as ZenbeVoUserManager).sessionUpdates().elementAtOrError(0)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .map { json.decodeEvent(eventToSend, userID) }
            .flatMapCompletable(PassengerEventSender(this))
            .toSingle { Result.success() }
            .doOnError { error -> Logger.error(this, error) }
            // Failed sends are retried with the backoff set on the work request
            .onErrorReturn { Result.retry() }
    }

    companion object {
        /**
         * These keys must match the ones ZenbeVoPassengerEventsManager writes, or the inputs
         * read back as null.
         */
        private const val PASSENGER_EVENT_DATA_KEY = "ut_passenger_event_data"
        private const val PASSENGER_EVENT_USER_KEY = "ut_passenger_event_user"
    }
}
