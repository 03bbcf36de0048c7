package travel.nornerio.app.ui.googleMap.manager

import travel.ticketless.app.ui.googleMap.manager.GoogleMapVehicleManager
import com.google.android.gms.maps.model.Marker
import app.map.overlay.RemoveMarker

internal class RemoveMarkerTask(
    private val manager: GoogleMapVehicleManager,
    private val event: RemoveMarker
) {
    operator fun invoke(): Marker? {
        val markerEvent =
            manager.markerCache[event.marker]

        // The marker leaves the map before its cache entry is dropped; returns null if it was not
        // cached.
        markerEvent?.remove()

        return manager.markerCache.remove(event.marker)
    }
}
