package co.zenbevo.android.lib.notifications.impl

/** The notifications manager under the name its importers use. */
typealias NotificationsManager = ZenbeVoNotificationsManager
