package co.zenbevo.android.lib.location.manager.impl

/** The location manager that observes its owner's lifecycle, under the name the app's runnables use. */
typealias LifecycleLocationManager = ZenbeVoLocationManager
