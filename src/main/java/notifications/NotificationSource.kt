package notifications

/** NotificationListener under the name its first-commit importers use. */
typealias NotificationSource = api.NotificationListener
