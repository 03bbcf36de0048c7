/*
 * Applies an update event by passing a new marker item to the cluster renderer if present and
 * replacing the pendingMarkers entry for its displayed marker.
 */
package travel.nornerio.app.ui.googleMap.manager

import travel.ticketless.app.ui.googleMap.manager.GoogleMapCustomLocationManager
import app.map.overlay.UpdateAnchoredDisplayedMarker

internal suspend fun GoogleMapCustomLocationManager.updateMarker(event: UpdateAnchoredDisplayedMarker) {
    val currentMarkers = pendingMarkers
    val displayedMarker = event.displayedMarker
    val markerItem = toMarkerItem(event)
    clusterRenderer?.updateMarker(markerItem)
    currentMarkers.remove(displayedMarker)
    currentMarkers[displayedMarker] = markerItem
}
