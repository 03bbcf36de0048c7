package app.map.overlay

import co.zenbevo.android.lib.location.LocationModel
import com.google.android.gms.maps.model.LatLng
import geo.toLatLng

/** Helpers of the journey map layer. */
object JourneyLayerUtils {

    /** A journey node's location as a map position. */
    fun toLatLng(location: LocationModel): LatLng = location.toLatLng()
}
