package app.notification

/** NotificationCompat.Builder under the name its first-commit importers use. */
typealias NotificationBuilder = androidx.core.app.NotificationCompat.Builder
