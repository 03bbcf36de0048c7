package app.notification

/** NotificationCompat.Builder under the name its importers use. */
typealias NotificationBuilder = androidx.core.app.NotificationCompat.Builder
