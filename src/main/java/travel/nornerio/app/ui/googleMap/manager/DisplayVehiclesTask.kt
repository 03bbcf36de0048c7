/*
 * Diffs and applies vehicle markers on a background dispatcher while holding the manager's mutex.
 * After releasing the mutex, it updates selection, info windows and the camera on the main thread.
 */
package travel.nornerio.app.ui.googleMap.manager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import model.VehicleMarker

internal class DisplayVehiclesTask(
    private val manager: GoogleMapVehicleManager,
    private val vehicles: Collection<VehicleMarker>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        manager.mutex.withLock {
            withContext(Dispatchers.Default) {
                DrawMarkersTask(manager, vehicles).invoke(this)
            }
        }
        withContext(Dispatchers.Main) {
            DrawVehiclesOnMain(manager, vehicles).invoke()
        }
    }
}
