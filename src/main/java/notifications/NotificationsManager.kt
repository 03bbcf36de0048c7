package notifications

import android.app.Notification

/**
 * The app's notification channels and posting, as the SDK modules and the ticket reminders see
 * them (also imported as api./notificationsapi.NotificationsManager); ZenbeVoNotificationsManager
 * is the one implementation.
 */
interface NotificationsManager {
    fun defaultChannelId(): String
    fun showNotification(id: Int, notification: Notification)
}
