/*
 * Posts an Android notification for each system-type alert that is in effect now, opening the
 * alerts screen on tap. It filters the given list by type and time window using the manager's
 * clock. It then builds each notification on the default channel and shows it under an id taken
 * from the alert id. The work runs synchronously inside call(), so the callers shown wrap it in
 * Completable.fromCallable.
 */
package co.zenbevo.android.lib.alerts.impl

import android.content.Intent
import app.config2.AppConfig
import co.zenbevo.android.lib.alerts.models.AlertModel
import co.zenbevo.android.lib.alerts.models.AlertPriority
import co.zenbevo.android.lib.alerts.models.AlertType
import co.zenbevo.android.lib.R
import co.zenbevo.android.lib.notifications.impl.NotificationsManagerImpl
import travel.nornerio.app.activities.alerts.AlertsActivity
import util.DateTimeUtils
import java.util.concurrent.Callable
import android.app.Notification

class AlertNotificationsTask(
    val alerts: ArrayList<AlertModel>,
    val manager: ZenbeVoAlertsManager
) : Callable<Unit> {
    override fun call() {
        // A start equal to now does not count as in effect, and a null endDate means no end,
        // because null != false is true.
        val alertsToNotify = alerts.filter {
            if (it.type == AlertType.System) {
                val now = DateTimeUtils.now(manager.clock)

                // Must be in effect
                it.startDate.isBefore(now) && (it.endDate?.isAfter(DateTimeUtils.now(manager.clock)) != false)
            } else {
                false
            }
        }
        for (alert in alertsToNotify) {
            val notificationsManager = manager.notificationsManager as NotificationsManagerImpl
            val channelId = notificationsManager.defaultChannelId()
            val intent = Intent(
                (manager.store as AppConfig).application,
                AlertsActivity::class.java
            )
            val notification = notificationsManager.buildNotification(
                channelId,
                intent,
                7632
            ) {
                // The builder cuts title and text to its maximum length.
                it.setContentTitle(alert.title)
                it.setContentText(alert.message)
                // The values -1, 0 and 1 match the platform's low, default and high notification
                // priorities.
                it.setPriority(when (alert.priority) {
                    AlertPriority.Low -> -1
                    AlertPriority.High -> 1
                    else -> 0
                })
                it.setSmallIcon(R.drawable.ic_notification_small)
                it.setAutoCancel(true)
            }
            // The same alert id always gives the same notification id, so a repeat fetch replaces
            // that alert's notification instead of adding another.
            notificationsManager.showNotification(alert.alertId.hashCode(), notification)
        }
    }
}
