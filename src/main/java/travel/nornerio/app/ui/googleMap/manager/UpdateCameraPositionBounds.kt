/*
 * Adds one marker per stop at the stop's location. Each marker uses a cached dot bitmap in the
 * route colour, highlighted for the stop whose id equals selectedStopId. Because addMarker is a
 * safe call, a null map skips both the bitmap work and the marker for that stop.
 */
package travel.nornerio.app.ui.googleMap.manager

import travel.ticketless.app.ui.googleMap.manager.GoogleMapRouteManager
import co.zenbevo.android.lib.transit_api.model.TransitStopModel
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import maputils.orDefault
import maputils.toBitmapDescriptor

internal suspend fun GoogleMapRouteManager.addRouteMarkers(
    stops: List<TransitStopModel>,
    selectedStopId: String?,
    routeColor: Int?
) {
    // Stops are handled one at a time, and each one may suspend on the cache lock inside
    // getStopCallMarker.
    for (stop in stops) {
        // the selected stop gets the highlighted marker
        map?.addMarker(
            MarkerOptions()
                .position(LatLng(stop.location.latitude, stop.location.longitude))
                .icon(
                    withContext(Dispatchers.Default) {
                        // Both the cache lookup and the descriptor conversion run on Default, and
                        // only the finished descriptor returns to the caller's context.
                        getStopCallMarker(orDefault(context, routeColor), stop.id == selectedStopId)
                            .toBitmapDescriptor()
                    }
                )
        )
    }
}
