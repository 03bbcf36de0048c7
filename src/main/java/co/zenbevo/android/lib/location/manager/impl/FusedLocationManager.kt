package co.zenbevo.android.lib.location.manager.impl

/** ZenbeVoLocationManager (the fused-provider location manager) under the name the location notifier uses. */
typealias FusedLocationManager = ZenbeVoLocationManager
