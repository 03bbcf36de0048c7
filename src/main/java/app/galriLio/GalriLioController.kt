/*
 * Starts and stops the live monitoring service for a chosen stop and publishes what is being
 * monitored as an observable state. The init block registers the notification channel group and
 * the two channels whose ids the arrival callback posts to. showTicket starts the service and
 * emits a StopTarget, hide stops it and emits empty, and refresh marks the current target
 * finished. All three write the one BehaviorSubject that getStateObservable and isShowing read.
 */
package app.galriLio

import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import android.content.Context
import android.content.Intent
import android.os.Build
import app.stop.monitor.StopTarget
import app.stop.monitor.NornerioView
import app.util2.OptionalUtil
import co.zenbevo.android.lib.notifications.impl.NotificationsManagerImpl
import app.config4.AppClientConfig
import app.config4.RemoteConfigSettings
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.Optional
import notifications.NotificationsManager
import settings.ComponentHolder
import travel.ticketless.app.liveMonitoring.NornerioLiveMonitoringService
import travel.ticketless.app.ui.icons.TicketlessTransitIcon

class GalriLioController(
    private val context: Context,
    private val preferences: ComponentHolder,
    notifications: NotificationsManager
) : NornerioView {

    /**
     * Starts empty, so new subscribers and isShowing see no target before the first showTicket.
     */
    private val stateSubject = BehaviorSubject.createDefault(Optional.empty<StopTarget>())

    init {
        val groupName = context.getString(2132017993)
        // The NotificationsManager passed in must be a NotificationsManagerImpl, or this cast
        // fails inside the constructor.
        val manager = notifications as NotificationsManagerImpl
        manager.createChannelGroup("live_arrivals_channel_group", groupName, null)
        // Sound is set to null on both channels, so their notifications post without sound at
        // default importance.
        val foregroundChannel = NotificationChannelCompat.Builder("live_arrivals_channel_id", NotificationManagerCompat.IMPORTANCE_DEFAULT)
            .setName(context.getString(2132017992))
            .setGroup("live_arrivals_channel_group")
            .setDescription(null)
            .setSound(null, null)
            .build()
        manager.notificationHelper().createNotificationChannel(foregroundChannel)
        val resourcesChannel = NotificationChannelCompat.Builder("live_arrivals_resources_channel_id", NotificationManagerCompat.IMPORTANCE_DEFAULT)
            .setName(context.getString(2132017994))
            .setGroup("live_arrivals_channel_group")
            .setDescription(null)
            .setSound(null, null)
            .build()
        manager.notificationHelper().createNotificationChannel(resourcesChannel)
    }

    /**
     * hide() hands out a read-only view, so callers cannot push states into the subject.
     */
    override fun getStateObservable(): Observable<Optional<StopTarget>> = stateSubject.hide()

    override fun showTicket(
        stopId: String, arrivalId: String?, stopName: String?,
        isScheduled: Boolean, isDeparture: Boolean,
        icon: TicketlessTransitIcon?
    ) {
        // The extras carry every showTicket argument. The arrival callback reads IS_SCHEDULED back
        // from the service's start intent.
        Intent(context, NornerioLiveMonitoringService::class.java).apply {
            action = "travel.nornerio.app.galriLio.ACTION_START"
            putExtra("STOP_ID", stopId)
            putExtra("ARRIVAL_ID", arrivalId)
            putExtra("STOP_NAME", stopName)
            putExtra("IS_SCHEDULED", isScheduled)
            putExtra("IS_DEPARTURE", isDeparture)
            putExtra("TRANSIT_ICON_TYPE", icon)
        }.let { if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) ContextCompat.startForegroundService(context, it) else context.startService(it) }
        // The new target is emitted after the start request is handed off, always with
        // monitoringFinished false.
        stateSubject.onNext(
            Optional.of(StopTarget(stopId, arrivalId, stopName, isScheduled, isDeparture, false))
        )
    }

    override fun hide() {
        context.stopService(Intent(context, NornerioLiveMonitoringService::class.java))
        stateSubject.onNext(Optional.empty())
    }

    override fun refresh() {
        // Optional.map keeps an empty state empty, so refresh with nothing shown re-emits empty.
        // Otherwise the same target is re-emitted with monitoringFinished true.
        stateSubject.value?.map {
            it.copy(monitoringFinished = true)
        }?.also { stateSubject.onNext(it) }
    }

    /**
     * True only while a target is present, that is, after showTicket and before hide.
     */
    override fun isShowing(): Boolean = stateSubject.value?.isPresent == true

}
