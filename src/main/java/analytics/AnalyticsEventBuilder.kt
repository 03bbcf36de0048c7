package analytics

import android.os.Bundle

/** Collects the parameters of one analytics event into a Bundle. */
class AnalyticsEventBuilder {
    val bundle = Bundle()

    /** Numbers keep their type; anything else is logged as its text, and null is left out. */
    fun put(key: String, value: Any?) {
        when (value) {
            null -> Unit
            is Int, is Long, is Short, is Byte -> bundle.putLong(key, (value as Number).toLong())
            is Float, is Double -> bundle.putDouble(key, (value as Number).toDouble())
            else -> bundle.putString(key, value.toString())
        }
    }
}
