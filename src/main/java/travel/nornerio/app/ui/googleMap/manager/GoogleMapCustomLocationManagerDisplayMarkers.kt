/*
 * Wraps the map items as displayed markers sized for the zoom level, draws them while holding the
 * shared mutex, and then stores that zoom in zoomThresholdLow.
 */
package travel.nornerio.app.ui.googleMap.manager

import travel.ticketless.app.ui.googleMap.manager.GoogleMapCustomLocationManager
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.sync.withLock
import mapitems.MapItem
import app.map.overlay.DisplayedMarker
import app.map.overlay.MarkerComparator

internal suspend fun GoogleMapCustomLocationManager.displayMarkers(
    markers: Collection<MapItem>,
    referenceLocation: LatLng? = null,
    zoomLevel: Float
) = mutex.withLock {
    var mappedMarkers = markers.map { DisplayedMarker(it, it.iconSizeFor(zoomLevel)) }
    if (referenceLocation != null) {
        // Markers are reordered by MarkerComparator only when a reference location is given.
        mappedMarkers = mappedMarkers.sortedWith(MarkerComparator(referenceLocation))
    }
    drawMarkers(mappedMarkers, zoomLevel)
    zoomThresholdLow = zoomLevel
}
