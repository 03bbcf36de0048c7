package co.zenbevo.android.lib.utils.sensors

/** The orientation readings' source under the name the location kind casts to. */
typealias SensorReader = sensors.SensorObserver
