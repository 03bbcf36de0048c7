/*
 * Builds a cluster marker for a vehicle from its location, its icon and the manager's alpha, icon
 * anchor and label anchor. It then stores the marker in markerCache keyed by the vehicle and tags
 * it with the vehicle, so later updates can compare against that snapshot.
 */
package travel.nornerio.app.ui.googleMap.manager

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import kotlinx.coroutines.CoroutineScope
import app.map.overlay.AddMarkerWithIcon

internal class AddMarkerTask(
    private val manager: GoogleMapVehicleManager,
    private val vehicle: AddMarkerWithIcon,
) {
    suspend operator fun invoke(scope: CoroutineScope): Marker? {
        val markerEvent =
            manager.clusterManager?.addMarker(
                MarkerOptions().apply {
                    // This local shadows the vehicle field with its marker, so the icon below has
                    // to be reached through this@AddMarkerTask.
                    val vehicle = vehicle.marker

                    position(
                        LatLng(
                            vehicle.location.latitude,
                            vehicle.location.longitude
                        )
                    )

                    icon(this@AddMarkerTask.vehicle.icon)

                    alpha(manager.computeAlpha(vehicle))

                    val (anchorU, anchorV) = manager.computeIconAnchor(vehicle)
                    anchor(anchorU, anchorV)

                    val (labelU, labelV) = manager.computeLabelAnchor(vehicle)
                    infoWindowAnchor(labelU, labelV)

                    // Selected vehicles are drawn above the others
                    zIndex(if (vehicle.selected == true) 8f else 3f)
                }
            )
        // A null clusterManager or a null result leaves the cache unchanged and returns null.
        if (markerEvent != null) {
            markerEvent.setTag(vehicle.marker)
            manager.markerCache[vehicle.marker] = markerEvent
        }
        return markerEvent
    }
}
