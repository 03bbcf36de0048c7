package co.zenbevo.android.lib.location.manager.impl

/** One lifecycle's location updates, as [ZenbeVoLocationManager.getSession] gives them. */
typealias LocationSession = ZenbeVoLocationManager.Session
