/*
 * Runs a foreground Android service that keeps a live notification for one tracked arrival. A
 * start command resets the per-arrival flags and pushes false into a BehaviorSubject. switchMap
 * turns each pushed value into a fresh inner stream, whose items a notification callback handles
 * on the main thread. checkArrivalTime marks the arrival as due once its realtime time falls
 * within a configured threshold of now. buildNotification posts a secondary notification on every
 * call and can also repost the foreground one, while the companion adds open and end actions that
 * route back through the service's start commands.
 */
package travel.nornerio.app.liveMonitoring

import foreground.ForegroundServiceErrors

import config.ComponentHolder
import config.ConfigScope

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import app.interop.MultiDispatch

import app.galriLio.ArrivalNotificationCallback
import app.galriLio.LiveNotificationConfigurer
import app.galriLio.ViewSetupLambda

import util.DateTimeUtils
import app.util2.KoinGlobals

import transit.getRealtimeTime

import tickets.TicketApi

import notifications.NotificationProvider

import app.stop.monitor.NornerioView

import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import preferences.MapPreferences

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.BehaviorSubject

import java.time.Clock
import java.time.Duration

import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder

import co.zenbevo.android.lib.transit_api.model.TransitStopArrivalModel

import travel.nornerio.app.R
import travel.nornerio.app.activities.main.MainActivity

class NornerioLiveMonitoringService : Service(), KoinComponent {
    /**
     * Lookups go through the app-wide KoinGlobals instance, and every injected dependency is lazy,
     * so it is resolved on its first .value.
     */
    override fun getKoin(): Koin {
        return KoinGlobals.getKoin()
    }

    val notificationManager: Lazy<NotificationProvider> = inject()

    val serviceController: Lazy<NornerioView> = inject()

    val settingsStore: Lazy<MapPreferences> = inject()

    private val trackingConfigProvider: Lazy<ComponentHolder> = inject()

    val arrivalRepository: Lazy<TicketApi> = inject()

    private val clock: Lazy<Clock> = inject()

    var startIntent: Intent? = null

    /**
     * It starts as false, so the subscription made in onCreate emits at once, and each later
     * onNext replaces the running inner stream.
     */
    val foregroundSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    /**
     * Only checkArrivalTime sets this to true; ACTION_START and onDestroy clear it.
     */
    var arrived = false

    var hasAlerted = false

    var lastArrivalId: String? = null

    var ended = false

    val disposables = CompositeDisposable()

    /** Cleared when the backend answers that live monitoring is disabled (LiveMonitoringDisabled). */
    var liveMonitoringEnabled = true

    /** Set when the backend answers that live monitoring is disabled. */
    var liveMonitoringDisabled = false

    /**
     * Told true when live monitoring is disabled: it is the service's mode subject, so polling
     * gives way to the single delayed empty state.
     */
    val liveMonitoringDisabledSubject: BehaviorSubject<Boolean>
        get() = foregroundSubject

    /**
     * This is null until onStartCommand stores an intent, and null again after onDestroy.
     */
    val arrivalId: String?
        get() = startIntent?.getStringExtra("ARRIVAL_ID")

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()

        try {
            // The foreground notification is posted under 7263, so buildNotification is told not
            // to post it again, though its secondary notification still goes out under 7652.
            startForeground(
                7263,
                buildNotification(
                    if (arrivalId == null) "live_arrivals_resources_channel_id" else "live_arrivals_channel_id",
                    alsoNotify = false,
                    ViewSetupLambda(0)
                )
            )

            // switchMap disposes the previous inner stream whenever the subject emits, so only the
            // stream for the latest value keeps feeding the callback.
            foregroundSubject
                .switchMap(MultiDispatch(1, this) as Function<Boolean, Observable<Any>>)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = ArrivalNotificationCallback(this, 0)::invoke)
                .addTo(disposables)

        } catch (e: Throwable) {
            // From Android 12 on, starting in the foreground can be refused; then the live view is closed instead.
            if (Build.VERSION.SDK_INT < 31) {
                throw e
            }
            // Only the background-start restriction is absorbed by hiding the live view, and any
            // other failure is rethrown.
            val isRestricted = ForegroundServiceErrors.isBackgroundStartRestricted(e)
            if (isRestricted) {
                serviceController.value.hide()
            } else {
                throw e
            }
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            "travel.nornerio.app.galriLio.ACTION_START" -> {
                // All per-arrival flags are reset so a previous arrival's due or alert state does
                // not carry over. Pushing false restarts the inner stream even if the subject
                // already held false, because a BehaviorSubject re-emits equal values.
                startIntent = intent
                hasAlerted = false
                // arrived takes the just-cleared value of hasAlerted, so it is false.
                arrived = hasAlerted
                lastArrivalId = null
                ended = false
                foregroundSubject.onNext(false)
            }
            "travel.nornerio.app.galriLio.ACTION_END" -> {
                serviceController.value.hide()
            }
            else -> {
                // Any other action, including a null intent, stops the service.
                stopSelf()
            }
        }
        // The platform's default restart mode is returned unchanged.
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onDestroy() {
        // Disposing first stops further callbacks from updating notifications once the state below
        // is cleared.
        disposables.dispose()
        arrived = false
        hasAlerted = false
        lastArrivalId = null
        ended = false
        startIntent = null
        // Only the secondary notification is cancelled here, because 7263 is the foreground
        // notification.
        NotificationManagerCompat.from(this).cancel(7652)
        super.onDestroy()
    }

    fun checkArrivalTime(arrival: TransitStopArrivalModel) {
        val arrivalTime = arrival.getRealtimeTime()
        // The threshold is read from config on each call and passed through toInt before it
        // becomes a Duration.
        val thresholdSecs = getTrackingConfig()
            .liveMonitoringDueThresholdSecs
            .toInt()
        val threshold = Duration.ofSeconds(thresholdSecs.toLong())
        // With a threshold of 60 s and a current time of 12:00:00, the cut-off is 12:01:00. An
        // arrival at 12:00:30 sets arrived; one at 12:01:30 does not.
        val dueThreshold = DateTimeUtils.now(clock.value).plus(threshold)

        // An arrival exactly at the cut-off counts as due. Once set, arrived stays true until the
        // next start or destroy.
        if (arrivalTime <= dueThreshold) {
            arrived = true
        }
    }

    fun getTrackingConfig(): ConfigScope {
        return this.trackingConfigProvider
            .value
            .config
    }

    /**
     * Both notifications share the channel and the tap intent and differ only in the configurer
     * variant, 0 or 1, wrapped around function. The variant-1 build is the one returned.
     */
    fun buildNotification(
        channelId: String,
        alsoNotify: Boolean,
        function: (NotificationCompat.Builder) -> Any?
    ): Notification {
        val nm = notificationManager.value

        val initialNotification = nm.buildNotification(
            channelId,
            Intent(this, MainActivity::class.java).apply {
                action = "travel.nornerio.app.widgets.favourites.TRAVEL_TAB"
                // STOP_ID from the start intent tells the main screen which stop to select. It is
                // null before any start.
                putExtra("select_stop_with_id", startIntent?.getStringExtra("STOP_ID"))
            },
            7263,
            LiveNotificationConfigurer(function, this, 0)
        )
        // The variant-0 notification is posted under 7652 on every call, whatever alsoNotify is.
        nm.showNotification(7652, initialNotification)

        val mainNotification = nm.buildNotification(
            channelId,
            Intent(this, MainActivity::class.java).apply {
                action = "travel.nornerio.app.widgets.favourites.TRAVEL_TAB"
                putExtra("select_stop_with_id", startIntent?.getStringExtra("STOP_ID"))
            },
            7263,
            LiveNotificationConfigurer(function, this, 1)
        )

        // Callers that hand the result to startForeground pass false, because that call posts it
        // under 7263 itself.
        if (alsoNotify) {
            nm.showNotification(
                7263,
                mainNotification
            )
        }
        return mainNotification
    }

    companion object {
        @JvmStatic
        fun addNotificationActions(builder: NotificationCompat.Builder, service: NornerioLiveMonitoringService) {
            val endIntent = Intent(service, NornerioLiveMonitoringService::class.java).apply {
                action = "travel.nornerio.app.galriLio.ACTION_END"
            }

            // Dismissing the notification sends ACTION_END, so swiping it away hides the live view
            // just like the end button.
            val deleteIntent = PendingIntent.getService(service,
                7263, endIntent,
                PendingIntent.FLAG_IMMUTABLE)
            builder.setDeleteIntent(deleteIntent)

            val title = service.getString(R.string.bike_notification_action_open)

            val openIntent = Intent(service, MainActivity::class.java).apply {
                action = "travel.nornerio.app.widgets.favourites.TRAVEL_TAB"
                putExtra("select_stop_with_id", service.startIntent?.getStringExtra("STOP_ID"))
            }

            // FLAG_UPDATE_CURRENT refreshes the stop-id extra on an existing PendingIntent, since
            // extras do not count toward intent matching.
            val i = PendingIntent.getActivity(service,
                7263, openIntent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

            val intentBuilder2 = NotificationCompat.Action.Builder(
                null,
                title,
                i
            ).build()

            builder.addAction(intentBuilder2)

            val titleEnd = service.getString(R.string.live_arrivals_notification_action_end)
            val endService = Intent(service, NornerioLiveMonitoringService::class.java).apply {
                action = "travel.nornerio.app.galriLio.ACTION_END"
            }

            // This uses the same component, action and request code as the delete intent, so the
            // system returns the same PendingIntent for both.
            val endPending = PendingIntent.getService(service,
                7263, endService,
                PendingIntent.FLAG_IMMUTABLE)

            val intentBuilder = NotificationCompat.Action.Builder(
                null,
                titleEnd,
                endPending
            ).build()
            builder.addAction(intentBuilder)
        }
    }
}
