package api

/** NotificationsManager under the name its first-commit importers use. */
typealias NotificationsManager = notifications.NotificationsManager
