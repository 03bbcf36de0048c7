package app.maps.layer

import co.zenbevo.android.lib.location.LocationModel
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng

/** Conversions the map layers share. */
object OverlayUtils {
    /** [location] as a map position. */
    @JvmStatic
    fun toLatLng(location: LocationModel): LatLng = LatLng(location.latitude, location.longitude)

    /** The map camera's current zoom (0 with no map). */
    @JvmStatic
    fun zoomLevel(map: GoogleMap?): Float = map?.cameraPosition?.zoom ?: 0f
}
