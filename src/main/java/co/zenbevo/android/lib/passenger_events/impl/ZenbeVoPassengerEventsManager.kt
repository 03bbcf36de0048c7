package co.zenbevo.android.lib.passenger_events.impl

import kotlinx.serialization.json.Json
import account.AccountSource
import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import co.zenbevo.android.lib.account_api.impl.ZenbeVoUserManager
import co.zenbevo.android.lib.logging.LogLevel
import eventstore.PassengerEventRepository
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.time.Clock
import java.util.Date
import java.util.concurrent.TimeUnit
import app.logging2.LogMessage
import logger.Logger
import checkin.CheckEvent
import passengerevents.EventHandler
import preferences.AppPreferences
import serialization.JsonFormats

class ZenbeVoPassengerEventsManager(
    private val context: Context,
    private val userManager: AccountSource,
    private val preferences: AppPreferences,
    private val repository: PassengerEventRepository,
    private val clock: Clock
): EventHandler {
    private val compositeDisposable = CompositeDisposable()
    private val json: Json = JsonFormats.DEFAULT

    /**
     * The steps run in order: resolve the user ID, store the event stamped with the clock's
     * current instant, record it as the last event, encode it, then enqueue the send. Work is
     * enqueued only when every step succeeds. Any failure is only logged, and the stored event is
     * left unsent. The request waits for a connected network and backs off exponentially from 10
     * s, so retries come after about 10 s, 20 s, 40 s and so on, up to WorkManager's cap.
     */
    override fun handleEvent(event: CheckEvent) {
        (userManager as ZenbeVoUserManager).sessionUpdates()
            .elementAtOrError(0)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .flatMap { it.account.userId() }
            .map { userID -> event to userID }
            .flatMap { (checkEvent, userID) -> repository.insert(checkEvent, clock.instant()).map { model -> model to userID } }
            .flatMap { (model, userID) -> preferences.updateLastEvent(model).toSingleDefault(model to userID) }
            .map { (model, userID) -> json.encode(model) to userID }
            .subscribeBy(
                onError = { e ->
                    val javaClass = this::class.java
                    val level = LogLevel.ERROR
                    if (Logger.isLoggable(level)) {
                        val elements = Thread.currentThread().stackTrace
                        // Frame 4 is the caller of the logging code; shorter traces use their last frame
                        val element = when {
                            // With no frames, the log falls back to method "n/a" and line -1.
                            elements.isEmpty() -> null
                            elements.size <= 4 -> elements[elements.size - 1]
                            else -> elements[4]
                        }
                        // The message holds only the error's string form. The throwable itself is
                        // not passed to the logger.
                        val message = "=== Unable to handle event -> $e"
                        Logger.log(
                            LogMessage(
                                message,
                                level,
                                Date(),
                                Thread.currentThread().id,
                                Thread.currentThread().name,
                                null,
                                null,
                                javaClass,
                                element?.methodName ?: "n/a",
                                element?.lineNumber ?: -1
                            )
                        )
                    }
                },
                onSuccess = { (eventJson, userID) ->
                    val inputData = workDataOf(
                        PASSENGER_EVENT_DATA_KEY to eventJson,
                        PASSENGER_EVENT_USER_KEY to userID,
                    )
                    val constraints = Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                    val passengerEventWork = OneTimeWorkRequestBuilder<ZenbeVoPassengerEventWorker>()
                        .addTag(PASSENGER_EVENT_WORK_TAG)
                        .setInputData(inputData)
                        .setConstraints(constraints)
                        .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10_000L, TimeUnit.MILLISECONDS)
                        .build()

                    WorkManager.getInstance(context).enqueue(passengerEventWork)
                }
            )
            .addTo(compositeDisposable)
    }

    companion object {
        /**
         * Tags every send request, so all pending sends can be looked up or cancelled together.
         */
        private const val PASSENGER_EVENT_WORK_TAG = "ut_passenger_event_work"
        /**
         * These keys must match the ones ZenbeVoPassengerEventWorker reads.
         */
        private const val PASSENGER_EVENT_DATA_KEY = "ut_passenger_event_data"
        private const val PASSENGER_EVENT_USER_KEY = "ut_passenger_event_user"
    }
}
