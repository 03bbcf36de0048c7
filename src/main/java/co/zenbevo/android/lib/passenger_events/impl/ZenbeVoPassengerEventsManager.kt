package co.zenbevo.android.lib.passenger_events.impl

import kotlinx.serialization.json.Json
import account.AccountSource
import app.config4.AppClientConfig
import app.value.BooleanValue
import app.value.NullValue
import app.value.NumberValue
import app.value.StringValue
import co.zenbevo.android.lib.json_utx.JsonUtxDefaults
import co.zenbevo.android.lib.passenger_events.model.PassengerEventModel
import co.zenbevo.android.lib.passenger_events.model.PassengerEventType
import io.reactivex.rxjava3.core.Single
import java.time.ZonedDateTime
import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import co.zenbevo.android.lib.account_api.impl.ZenbeVoUserManager
import co.zenbevo.android.lib.logging.LogLevel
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
import checkin.CheckIn
import checkin.CheckOut
import passengerevents.EventHandler
import preferences.PreferencesManager
import app.payment2.JsonFormat

class ZenbeVoPassengerEventsManager(
    private val context: Context,
    private val userManager: AccountSource,
    val preferences: PreferencesManager,
    val repository: AppClientConfig,
    val clock: Clock
): EventHandler {
    private val compositeDisposable = CompositeDisposable()
    private val json: Json = JsonUtxDefaults.defaultJson

    /** The JSON format the events are encoded with. */
    val dispatcher: Json
        get() = json

    /**
     * The steps run in order: resolve the user ID, build the event stamped with the clock's
     * current time (with its location only where capture is allowed), encode it, then enqueue the
     * send. Work is enqueued only when every step succeeds. Any failure is only logged. The
     * request waits for a connected network and backs off exponentially from 10 s, so retries
     * come after about 10 s, 20 s, 40 s and so on, up to WorkManager's cap.
     */
    override fun handleEvent(event: CheckEvent) {
        (userManager as ZenbeVoUserManager).observeStoredUserInfo()
            .elementAtOrError(0)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .map { user -> check(user.isValid()) { "User is signed out." }; user.accountId }
            .flatMap { userID -> captureLocation().map { include -> event.toModel(include) to userID } }
            .map { (model, userID) -> json.encodeToString(PassengerEventModel.serializer(), model) to userID }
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

    /** The remote flag turns location capture off; otherwise the user's preference decides (on by default). */
    private fun captureLocation(): Single<Boolean> =
        if (repository.config.passengerEventsCaptureLocationDisabled) Single.just(false)
        else preferences.observeBoolean("capture_boarding_location", true).firstOrError()

    /** Metadata values must be text, numbers, booleans or null; any other type fails the event. */
    private fun CheckEvent.toModel(includeLocation: Boolean) = PassengerEventModel(
        type = when (this) {
            is CheckIn -> PassengerEventType.CheckIn
            is CheckOut -> PassengerEventType.CheckOut
        },
        tag = tag,
        timestamp = ZonedDateTime.now(clock),
        location = location?.takeIf { includeLocation },
        token = token,
        metadata = metadata.entries.associate { (key, value) ->
            key.toString() to when (value) {
                is String -> StringValue(value)
                is Number -> NumberValue(value)
                is Boolean -> BooleanValue(value)
                null -> NullValue
                else -> throw IllegalArgumentException("Invalid metadata type")
            }
        },
    )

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
