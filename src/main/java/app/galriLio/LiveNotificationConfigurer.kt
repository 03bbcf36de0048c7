package app.galriLio

import V1.B_2
import android.app.Notification
import kotlin.jvm.functions.Function1
import travel.ticketless.app.R
import travel.ticketless.app.liveMonitoring.NornerioLiveMonitoringService

class LiveNotificationConfigurer(
    val content: Function1<B_2, B_2>,
    val service: NornerioLiveMonitoringService,
    val variant: Int
): Function1<B_2, B_2> {
    /**
     * Variant 0 builds a dismissable notification; any other variant builds an ongoing one.
     */
    override fun invoke(builder: B_2): B_2 {
        // Variant 0 builds a dismissable notification, any other variant an ongoing one.
        if (variant == 0) {
            builder.c(Notification.FLAG_ONLY_ALERT_ONCE, true)
            builder.A.icon = R.drawable.ic_notification_icon
            builder.q = "live_monitoring"
            builder.r = false
            builder.v = 1
            NornerioLiveMonitoringService.addNotificationActions(builder, service)
        } else {
            builder.c(Notification.FLAG_ONGOING_EVENT, true)
            builder.c(Notification.FLAG_ONLY_ALERT_ONCE, true)
            builder.A.icon = R.drawable.ic_notification_icon
            builder.q = "live_monitoring"
            builder.r = true
            builder.y = 1
            builder.v = 1
            NornerioLiveMonitoringService.addNotificationActions(builder, service)
        }
        // content runs last, so any field it sets overrides these defaults.
        return content.invoke(builder)
    }
}
