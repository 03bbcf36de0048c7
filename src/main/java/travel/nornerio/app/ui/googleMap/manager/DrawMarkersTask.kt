/*
 * Waits for the map to load and drops vehicles whose last update is older than the stale timeout.
 * It diffs the remaining vehicles against markerCache into remove, add and update events, and
 * passes them all together to manager.execute.
 */
package travel.nornerio.app.ui.googleMap.manager

import clock.DateTimeUtils
import kotlinx.coroutines.CoroutineScope
import app.map.overlay.AddMarkerWithIcon
import app.map.overlay.RemoveMarker
import app.map.overlay.UpdateMarkerWithIcon
import model.VehicleMarker
import java.time.temporal.ChronoUnit

internal class DrawMarkersTask(
    private val manager: GoogleMapVehicleManager,
    private val vehicles: Collection<VehicleMarker>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        manager.mapLoaded.await()

        val updates = mutableListOf<Any>()
        val filteredVehicles = mutableListOf<VehicleMarker>()
        for (vehicle in vehicles) {
            val expirationTime =
                vehicle.updated
                    .plus(manager.staleTimeoutMillis, ChronoUnit.MILLIS)
            // A vehicle is kept up to and including its expiry: with a 30000 ms timeout, one
            // updated 30 s ago stays and one updated 31 s ago is dropped.
            if (!expirationTime.isBefore(DateTimeUtils.now(manager.context))) {
                filteredVehicles.add(vehicle)
            }
        }

        // Cached vehicles missing from the fresh set, including stale ones, are removed.
        val removeMarkers =
            manager.markerCache.keys.minus(filteredVehicles.toSet())

        removeMarkers
            .forEach { marker ->
                updates.add(
                    RemoveMarker(marker)
                )
            }

        // New vehicles get an add event, and both adds and updates fetch their icon through
        // getOrCreateIcon.
        filteredVehicles
            .minus(manager.markerCache.keys)
            .forEach { marker ->
                val icon = manager.getOrCreateIcon(marker)
                updates.add(
                    AddMarkerWithIcon(
                        marker = marker,
                        icon = icon
                    )
                )
            }

        filteredVehicles
            .intersect(manager.markerCache.keys)
            .forEach { marker ->
                val icon = manager.getOrCreateIcon(marker)
                updates.add(
                    UpdateMarkerWithIcon(
                        marker = marker,
                        icon = icon
                    )
                )
            }

        manager.execute(updates)
    }
}
