package app.analytics

import android.os.Bundle

/** Told of each measurement event logged (AppMeasurement's OnEventListener). */
fun interface MeasurementEventListener {
    fun onEvent(origin: String, name: String, params: Bundle, timestamp: Long)
}
