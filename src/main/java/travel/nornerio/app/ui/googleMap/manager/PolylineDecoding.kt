package travel.nornerio.app.ui.googleMap.manager

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.PolyUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The points of an encoded route polyline, decoded off the calling thread. */
internal suspend fun decodePolyline(encodedPolyline: String): List<LatLng> =
    withContext(Dispatchers.Default) { PolyUtil.decode(encodedPolyline) }
