package co.zenbevo.android.lib.notifications.impl

/** The notifications manager as the push-token fetch (DispatchTask kind 17) names it. */
typealias PushTokenSource = ZenbeVoNotificationsManager
