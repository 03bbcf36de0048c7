package co.zenbevo.android.lib.notifications.impl.models

/** Large icon a notification shows; ICON is the app's own. */
enum class NotificationLargeIcon {
    ICON
}
