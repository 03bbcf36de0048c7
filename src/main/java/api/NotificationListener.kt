package api

/**
 * Receives the decoded payload of each push message that carries one (ZenbeVoMessagingService
 * hands it to every listener in NotificationListenersHolder).
 */
interface NotificationListener {
    fun handleRemoteNotification(data: String)
}
