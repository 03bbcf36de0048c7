package notificationsapi

/** NotificationListener under the name its first-commit importers use. */
typealias RemoteNotificationHandler = api.NotificationListener
