package locationclient

import android.os.IBinder
import com.google.android.gms.common.Feature

/**
 * A connection to the location service: the [features] it offers, the listener transports
 * registered through it (by listener key), and its binder.
 */
class LocationClient(private val binder: IBinder, private val features: List<Feature>) {
    val transports = HashMap<Any, Any?>()

    fun hasFeature(feature: Feature): Boolean =
        features.any { it.name == feature.name && it.version >= feature.version }

    fun service(): Any = LocationService(binder)
}
