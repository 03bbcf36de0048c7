/*
 * Measures and formats distances between locations, and adapts EdgeEffect pulls across platform
 * versions. formatDistance gets metres from distanceMeters and passes them, with the GPS fix's
 * accuracy, to DistanceFormatter. The EdgeEffect helpers use the stretch-distance API on Android
 * 12 (S) and later, and the older pull call below it.
 */
package app.util3

import android.location.Location
import android.os.Build
import android.widget.EdgeEffect
import app.format.DistanceFormatBase as DistanceFormat
import androidx.core.widget.EdgeEffectCompat
import androidx.core.widget.EdgeEffectCompat as EdgeEffectLegacy
import co.zenbevo.android.lib.location.GPSLocationModel
import co.zenbevo.android.lib.location.LocationModel
import co.zenbevo.android.lib.ui.distance.DistanceFormatter

fun GPSLocationModel.formatDistance(
    itemLocation: LocationModel,
    formatter: DistanceFormat,
    wrapToNearest: Boolean,
    customFormat: (String) -> String
): String? {
    // A failed measurement makes the whole result null before any formatting.
    val distance = distanceMeters(itemLocation) ?: return null
    return DistanceFormatter.formatDistance(
        formatter,
        distance.toFloat(),
        wrapToNearest,
        accuracy.toFloat(),
        customFormat
    )
}

fun EdgeEffect.getPullDistance(): Float {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        EdgeEffectCompat.getDistance(this)
    } else {
        // Before S no pull distance is stored, so callers always see zero.
        0f
    }
}

fun EdgeEffect.onPullDistance(deltaDistance: Float, displacement: Float): Float {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        return EdgeEffectCompat.onPullDistance(this, deltaDistance, displacement)
    } else {
        EdgeEffectLegacy.onPull(this, deltaDistance, displacement)
        // The legacy pull reports no consumption, so the full delta is returned as if absorbed.
        return deltaDistance
    }
}

/**
 * distance in metres
 */
fun LocationModel.distanceMeters(to: LocationModel): Float? {
    return try {
        // distanceBetween puts the distance at index 0, and with room for three, the initial and
        // final bearings at 1 and 2.
        val results = FloatArray(3)
        Location.distanceBetween(
            to.latitude,
            to.longitude,
            latitude,
            longitude,
            results
        )
        results[0]
    } catch (e: IllegalArgumentException) {
        // A rejected call becomes null, which formatDistance passes on.
        null
    }
}
