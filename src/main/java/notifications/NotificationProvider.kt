package notifications

/** ZenbeVoNotificationsManager under the name its importers use (builds and posts notifications). */
typealias NotificationProvider = co.zenbevo.android.lib.notifications.impl.ZenbeVoNotificationsManager
