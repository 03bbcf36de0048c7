package app.geo

import co.zenbevo.android.lib.location.LocationModel
import com.google.android.gms.maps.model.LatLng
import geo.toLatLng

/** Location models as Google Maps points, for the Java callers. */
object LatLngConverter {
    @JvmStatic
    fun toLatLng(location: LocationModel): LatLng = location.toLatLng()
}
