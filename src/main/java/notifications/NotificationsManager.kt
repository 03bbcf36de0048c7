package notifications

import android.app.Notification

/**
 * The app's notification channels and posting, as the SDK modules and the ticket reminders see
 * them (also imported as api./notificationsapi.NotificationsManager); ZenbeVoNotificationsManager
 * is the one implementation. [pushToken] is the messaging token the API clients send, null until
 * it is fetched.
 */
interface NotificationsManager {
    var pushToken: String?

    fun defaultChannelId(): String
    fun showNotification(id: Int, notification: Notification)
}
