/*
 * Runs on the main thread after markers are drawn and emits a deselect event for any pending
 * selectedVehicleId. It then shows the info window of the first selected vehicle in the batch and
 * hides the others while the manager is active. Finally it pans the camera to that vehicle.
 */
package travel.nornerio.app.ui.googleMap.manager

import com.google.android.gms.maps.CameraUpdateFactory
import mapping.toLatLng
import model.DeselectVehicle
import model.VehicleMarker

internal class DrawVehiclesOnMain(
    private val manager: GoogleMapVehicleManager,
    private val vehicles: Collection<VehicleMarker>
) {
    operator fun invoke() {
        val searchVehicleId = manager.selectedVehicleId
        if (searchVehicleId != null) {
            // Only a vehicle still in markerCache gets the event, but the pending id is cleared
            // either way.
            val candidate = manager.markerCache.keys.firstOrNull { vehicle ->
                vehicle.id == searchVehicleId
            }
            if (candidate != null) {
                manager.events.onNext(DeselectVehicle(candidate))
            }
            manager.selectedVehicleId = null
        }

        val previouslySelected = vehicles.firstOrNull { it.selected == true }

        val pieces = manager.markerCache.entries.filter { it.key != previouslySelected }
        if (manager.isActive) {
            pieces.forEach { piece ->
                piece.value.hideInfoWindow()
            }
        }

        if (previouslySelected != null) {
            val selectedName = manager.selectedVehicleName
            val vehicleName = previouslySelected.id
            // A change in selection sets isMoving, and this method never clears it, so once it is
            // set the camera pans to the selected vehicle on every later call.
            if (selectedName != vehicleName) {
                manager.isMoving = true
            }
            manager.selectedVehicleName = vehicleName
            if (manager.isActive) {
                manager.markerCache[previouslySelected]?.showInfoWindow()
            }
            if (manager.isMoving) {
                manager.clusterManager?.animateCamera(
                    CameraUpdateFactory.newLatLng(
                        previouslySelected.location.toLatLng()
                    ),
                    2000,
                    null
                )
            }
        }
    }
}
