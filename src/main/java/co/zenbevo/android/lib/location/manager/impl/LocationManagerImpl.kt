package co.zenbevo.android.lib.location.manager.impl

/** ZenbeVoLocationManager under the name its importers use. */
typealias LocationManagerImpl = co.zenbevo.android.lib.location.manager.impl.ZenbeVoLocationManager
