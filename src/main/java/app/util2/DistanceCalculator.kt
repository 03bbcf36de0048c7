package app.util2

import android.location.Location
import com.google.android.gms.maps.model.LatLng

/** Distances between map points, for the Java sorters. */
object DistanceCalculator {
    /** The distance in metres between [from] and [to] along the earth's surface. */
    @JvmStatic
    fun distanceBetween(from: LatLng, to: LatLng): Float {
        val results = FloatArray(1)
        Location.distanceBetween(from.latitude, from.longitude, to.latitude, to.longitude, results)
        return results[0]
    }
}
