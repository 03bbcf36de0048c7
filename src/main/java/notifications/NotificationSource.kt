package notifications

/** NotificationListener under the name its importers use. */
typealias NotificationSource = api.NotificationListener
