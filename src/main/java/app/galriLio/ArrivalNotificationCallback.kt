/*
 * Turns a stop's live arrival data into foreground notifications for the monitoring service. It
 * also fills in the title and text of a notification builder. The constructor's index picks which
 * of the two jobs invoke does. Both jobs read state held by the service: the tracked arrival id,
 * its start intent, its ended flag and its controller.
 */
package app.galriLio

import androidx.core.app.NotificationCompat
import co.zenbevo.android.lib.transit_api.model.TransitStopArrivalListModel
import app.dispatch4.LambdaDispatcher
import app.stop.monitor.NornerioView
import travel.ticketless.app.liveMonitoring.NornerioLiveMonitoringService
import java.util.Optional

class ArrivalNotificationCallback(
    private val service: NornerioLiveMonitoringService,
    private val index: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (index) {
            0 -> {
                val optional = p1 as Optional<TransitStopArrivalListModel?>
                val stopArrivalModel = optional.orElse(null)
                // A present model builds notifications. An absent one falls to the else branch,
                // which hides the view held by the service's controller.
                if (stopArrivalModel != null) {
                    var notificationCreated = false
                    // Arrivals and departures are searched separately for the tracked id. A match
                    // in both lists builds a notification twice, and the departure one is built
                    // last.
                    var notificationData = stopArrivalModel.arrivals.firstOrNull { it.id == service.arrivalId }
                    notificationData?.let {
                        service.checkArrivalTime(it)
                        // The IS_SCHEDULED extra that showTicket puts in the start intent picks
                        // updater variant 0 for scheduled times and 1 otherwise. A null intent
                        // counts as not scheduled.
                        if (service.startIntent?.getBooleanExtra("IS_SCHEDULED", false) == true)
                            service.buildNotification("live_arrivals_channel_id", true, ArrivalNotificationUpdater(it, service, 0))
                        else service.buildNotification("live_arrivals_channel_id", true, ArrivalNotificationUpdater(it, service, 1))
                        notificationCreated = true
                    }
                    notificationData = stopArrivalModel.departures.firstOrNull { it.id == service.arrivalId }
                    notificationData?.let {
                        service.checkArrivalTime(it)
                        if (service.startIntent?.getBooleanExtra("IS_SCHEDULED", false) == true)
                            service.buildNotification("live_arrivals_channel_id", true, ArrivalNotificationUpdater(it, service, 0))
                        else service.buildNotification("live_arrivals_channel_id", true, ArrivalNotificationUpdater(it, service, 1))
                        notificationCreated = true
                    }
                    // Without a tracked arrival id, the stop's resources, when not null, go to the
                    // separate resources channel with LambdaDispatcher instead.
                    if (service.arrivalId == null) stopArrivalModel.resources?.let {
                        service.buildNotification("live_arrivals_resources_channel_id", true, LambdaDispatcher(it, 15, service))
                        notificationCreated = true
                    }
                    // When none of the three branches built a notification, foregroundSubject
                    // receives true instead.
                    if (!notificationCreated) service.foregroundSubject.onNext(true)
                } else (service.serviceController.value as NornerioView).hide()
                Unit
            }
            else -> {
                (p1 as NotificationCompat.Builder).apply {
                    // This branch returns the same builder from apply. Its text switches to the
                    // other string resource once the service's ended flag is set.
                    setContentTitle(service.getString(2132017988))
                    setContentText(if (service.ended) service.getString(2132017984) else service.getString(2132017987))
                }
            }
        }
    }
}
