package travel.nornerio.app.ui.googleMap.manager

import travel.ticketless.app.ui.googleMap.manager.GoogleMapCustomLocationManager
import kotlinx.coroutines.sync.withLock

/**
 * Called when the [GoogleMap] is ready for displaying markers.
 */
internal suspend fun GoogleMapCustomLocationManager.onMapReady(zoomLevel: Float) {
    mutex.withLock {
        // Every held location is redrawn, under the same mutex as other draws.
        drawMarkers(drawnLocations(), zoomLevel)
    }
}
