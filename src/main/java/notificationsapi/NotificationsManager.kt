package notificationsapi

/** NotificationsManager under the name its importers use. */
typealias NotificationsManager = notifications.NotificationsManager
