package co.zenbevo.android.lib.notifications.impl

/** ZenbeVoNotificationsManager under the name its importers use. */
typealias NotificationsManagerImpl = co.zenbevo.android.lib.notifications.impl.ZenbeVoNotificationsManager
