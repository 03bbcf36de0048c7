package co.zenbevo.android.lib.alerts.impl

import android.app.Notification
import android.content.Intent
import app.config2.AppConfig
import co.zenbevo.android.lib.alerts.models.AlertModel
import co.zenbevo.android.lib.alerts.models.AlertPriority
import co.zenbevo.android.lib.alerts.models.AlertType
import co.zenbevo.android.lib.R
import co.zenbevo.android.lib.notifications.impl.NotificationsManagerImpl
import notificationcompat.IconHolder
import travel.nornerio.app.activities.alerts.AlertsActivity
import util.DateTimeUtils
import java.util.concurrent.Callable

class AlertNotificationsTask(
    val alerts: ArrayList<AlertModel>,
    val manager: ZenbeVoAlertsManager
) : Callable<Unit> {
    override fun call() {
        // Only System alerts that are in effect get a notification. Start is strict, so an alert
        // starting exactly now is skipped; a null end means open-ended.
        val alertsToNotify = alerts.filter {
            if (it.type == AlertType.System) {
                val now = DateTimeUtils.now(manager.clock)

                // Must be in effect
                it.start.isBefore(now) && (it.end?.isAfter(DateTimeUtils.now(manager.clock)) != false)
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
                it.contentTitle = IconHolder.limitLength(alert.title)
                it.contentText = IconHolder.limitLength(alert.text)
                it.priority = when (alert.priority) {
                    AlertPriority.Low -> -1
                    AlertPriority.High -> 1
                    else -> 0
                }
                it.notification.icon = R.drawable.ic_notification_small
                it.setFlag(Notification.FLAG_AUTO_CANCEL, true)
                it
            }
            // The notification id comes from the alert id, so the same alert always gets the same
            // id across syncs.
            notificationsManager.showNotification(alert.id.hashCode(), notification)
        }
    }
}
