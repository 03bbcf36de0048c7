package pushtoken

/** NotificationsManager under the name its first-commit importers use. */
typealias PushTokenSource = notifications.NotificationsManager
