package mapoverlay

import co.zenbevo.android.lib.location.LocationModel
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import geo.toLatLng as latLngOf

/** The location as a map position. */
fun LocationModel.toLatLng(): LatLng = latLngOf()

/** The camera's zoom, or 0 with no map. */
fun GoogleMap?.resolveZoom(): Float = this?.cameraPosition?.zoom ?: 0f
