package co.zenbevo.android.lib.notifications.impl

/** ZenbeVoNotificationsManager under the name its importers use. */
typealias NotificationChannelsImpl = co.zenbevo.android.lib.notifications.impl.ZenbeVoNotificationsManager
