/*
 * Applies the shared live-monitoring settings to a builder and then hands it to content for the
 * arrival-specific fields. Variant 0 makes a group member that is not the summary. Other variants
 * make an ongoing group summary that is shown immediately as a foreground-service notification.
 * Both variants add the service's notification actions.
 */
package app.galriLio

import androidx.core.app.NotificationCompat
import travel.ticketless.app.R
import travel.ticketless.app.liveMonitoring.NornerioLiveMonitoringService
import android.app.Notification

class LiveNotificationConfigurer(
    val content: Function1<NotificationCompat.Builder, Any?>,
    val service: NornerioLiveMonitoringService,
    val variant: Int
): Function1<NotificationCompat.Builder, NotificationCompat.Builder> {
    override fun invoke(builder: NotificationCompat.Builder): NotificationCompat.Builder {
        // Variant 0 builds a dismissable notification, any other variant an ongoing one.
        if (variant == 0) {
            builder.setOnlyAlertOnce(true)
            builder.setSmallIcon(R.drawable.ic_notification_icon)
            builder.setGroup("live_monitoring")
            builder.setGroupSummary(false)
            builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            NornerioLiveMonitoringService.addNotificationActions(builder, service)
        } else {
            builder.setOngoing(true)
            builder.setOnlyAlertOnce(true)
            builder.setSmallIcon(R.drawable.ic_notification_icon)
            builder.setGroup("live_monitoring")
            builder.setGroupSummary(true)
            // IMMEDIATE asks the system to show this notification at once, without deferring the
            // foreground-service notice.
            builder.setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE)
            builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            NornerioLiveMonitoringService.addNotificationActions(builder, service)
        }
        // content must return the builder it was given, as ArrivalNotificationUpdater does. Any
        // other return type makes this cast throw ClassCastException.
        return content.invoke(builder) as NotificationCompat.Builder
    }
}
