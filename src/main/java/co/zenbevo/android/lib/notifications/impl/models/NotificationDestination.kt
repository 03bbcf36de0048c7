package co.zenbevo.android.lib.notifications.impl.models

/** Where tapping a notification leads; APP opens the main screen. */
enum class NotificationDestination {
    APP
}
