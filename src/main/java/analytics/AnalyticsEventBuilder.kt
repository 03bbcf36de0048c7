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

    /** The other names the callers use for [put]. */
    fun param(key: String, value: Any?) = put(key, value)

    fun addParam(key: String, value: Any?) = put(key, value)

    fun add(key: String, value: Any?) = put(key, value)

    fun putParam(key: String, value: Any?) = put(key, value)

    fun putString(key: String, value: String?) = put(key, value)

    fun addProperty(key: String, value: Any?) = put(key, value)
}
