package co.zenbevo.android.lib.location.manager.impl

/** One session's location callback ([ZenbeVoLocationManager.Session]) under the name the location notifier uses. */
typealias LocationUpdateCallback = ZenbeVoLocationManager.Session
