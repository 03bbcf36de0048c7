package mapping

import co.zenbevo.android.lib.location.LocationModel
import com.google.android.gms.maps.model.LatLng

/** This location as a Maps SDK position. */
fun LocationModel.toLatLng(): LatLng = LatLng(latitude, longitude)
