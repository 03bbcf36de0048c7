package pushtoken

/** NotificationsManager under the name its importers use. */
typealias PushTokenSource = notifications.NotificationsManager
