package notificationdata

/** The stored notifications as Koin serves them to ZenbeVoNotificationsManager; it declares no members of its own. */
interface NotificationRepository
