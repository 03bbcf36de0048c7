package co.zenbevo.android.lib.location.manager.impl

/** ZenbeVoLocationManager under the name its importers use. */
typealias DefaultLocationManager = co.zenbevo.android.lib.location.manager.impl.ZenbeVoLocationManager
