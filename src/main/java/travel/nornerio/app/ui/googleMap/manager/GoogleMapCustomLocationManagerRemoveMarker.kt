/*
 * Applies a remove event by dropping its item from the cluster renderer if present, then returning
 * the removed pendingMarkers entry, or null if there was none.
 */
package travel.nornerio.app.ui.googleMap.manager

import travel.ticketless.app.ui.googleMap.manager.GoogleMapCustomLocationManager
import app.map.overlay.RemoveDisplayedMarkerEvent
import rendering.MapMarker

internal suspend fun GoogleMapCustomLocationManager.removeMarker(event: RemoveDisplayedMarkerEvent): MapMarker? {
    clusterRenderer?.removeMarker(toMarkerItem(event))
    return pendingMarkers.remove(event.displayedMarker)
}
