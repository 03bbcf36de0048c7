package geo

import co.zenbevo.android.lib.location.LocationModel
import com.google.android.gms.maps.model.LatLng

/** The location as a Google Maps [LatLng]. */
fun LocationModel.toLatLng(): LatLng = LatLng(latitude, longitude)
