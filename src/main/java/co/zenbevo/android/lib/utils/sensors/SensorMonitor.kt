package co.zenbevo.android.lib.utils.sensors

/** ReactiveSensorObserver under the name its importers use. */
typealias SensorMonitor = co.zenbevo.android.lib.utils.sensors.ReactiveSensorObserver
