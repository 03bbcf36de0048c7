package notificationsapi

/** NotificationListener under the name its importers use. */
typealias RemoteNotificationHandler = api.NotificationListener
