/*
 * Applies an add event by building a marker item, handing it to the cluster renderer if one is
 * present, and recording it under its displayed marker.
 */
package travel.nornerio.app.ui.googleMap.manager

import travel.ticketless.app.ui.googleMap.manager.GoogleMapCustomLocationManager
import app.map.overlay.AddAnchoredDisplayedMarker

internal suspend fun GoogleMapCustomLocationManager.addMarker(event: AddAnchoredDisplayedMarker) {
    val displayedMarker = event.displayedMarker
    val markerItem = toMarkerItem(event)
    clusterRenderer?.addMarker(markerItem)
    pendingMarkers[displayedMarker] = markerItem
}
