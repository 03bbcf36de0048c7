/*
 * Decodes an encoded polyline string into LatLng points on the Default dispatcher, so the work
 * stays off the caller's thread.
 */
package travel.nornerio.app.ui.googleMap.manager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.google.maps.android.PolyUtil

internal suspend fun CoroutineScope.decodePolyline(
    encodedPolyline: String
) = withContext(Dispatchers.Default) { PolyUtil.decode(encodedPolyline) }
