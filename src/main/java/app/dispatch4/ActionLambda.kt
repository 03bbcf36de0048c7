package app.dispatch4

import androidx.core.app.NotificationCompat
import travel.nornerio.app.R
import travel.nornerio.app.liveMonitoring.NornerioLiveMonitoringService

/**
 * Notification builder lambdas chosen by [kind]; [target] and [arg] are what the call site captured.
 * - 2: the live-monitoring notification once the service has arrived: the trip's title the last
 *   update gave (the generic title before any), and whether it arrived or departed ([arg]).
 */
class ActionLambda(val kind: Int, val target: Any, val arg: Any?) : (NotificationCompat.Builder) -> Any? {

    override fun invoke(builder: NotificationCompat.Builder): Any? = when (kind) {
        2 -> {
            val service = target as NornerioLiveMonitoringService
            val isDeparture = arg as Boolean
            builder.setContentTitle(service.lastArrivalId ?: service.getString(R.string.live_arrivals_notification_title))
            builder.setContentText(
                service.getString(if (isDeparture) R.string.live_arrivals_departed else R.string.live_arrivals_arrived)
            )
        }
        else -> throw IllegalStateException("ActionLambda kind $kind")
    }
}
