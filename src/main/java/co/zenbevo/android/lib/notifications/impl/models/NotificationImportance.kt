package co.zenbevo.android.lib.notifications.impl.models

/** Importance of a notification channel, as Android's NotificationManager levels. */
enum class NotificationImportance {
    MAX,
    HIGH,
    DEFAULT,
    LOW,
    MIN;

    companion object {
        /** Importance of the default channel, used when a notification names no channel. */
        val defaultImportance = DEFAULT
    }
}
