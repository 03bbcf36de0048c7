/*
 * Sorts displayed markers nearest first by each one's distance in metres from a fixed reference
 * position.
 */
package app.map.overlay

import android.location.Location
import com.google.android.gms.maps.model.LatLng

/** Orders displayed markers by their distance from [reference], nearest first. */
class MarkerComparator(private val reference: LatLng) : Comparator<DisplayedMarker> {
    override fun compare(a: DisplayedMarker, b: DisplayedMarker): Int =
        distanceTo(a).compareTo(distanceTo(b))

    private fun distanceTo(marker: DisplayedMarker): Float {
        // distanceBetween fills slot 0 with the distance in metres, so one element is enough.
        val result = FloatArray(1)
        val location = marker.mapMarker.location
        Location.distanceBetween(reference.latitude, reference.longitude, location.latitude, location.longitude, result)
        return result[0]
    }
}
