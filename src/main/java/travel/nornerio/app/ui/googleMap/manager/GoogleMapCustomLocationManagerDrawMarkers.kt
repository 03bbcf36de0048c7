package travel.nornerio.app.ui.googleMap.manager

import travel.ticketless.app.ui.googleMap.manager.GoogleMapCustomLocationManager
import icons.getDensityStyle
import app.map.overlay.AddAnchoredDisplayedMarker
import markers.ApplicationEvent
import app.map.overlay.DisplayedMarker
import app.map.overlay.RemoveDisplayedMarkerEvent
import app.map.overlay.UpdateAnchoredDisplayedMarker

internal suspend fun GoogleMapCustomLocationManager.drawMarkers(
    markers: Collection<DisplayedMarker>,
    zoomLevel: Float
) {
    // Wait for updateQueue before changing any markers.
    updateQueue.await()

    val events: MutableList<ApplicationEvent<DisplayedMarker>> = mutableListOf()
    // Only keys with a non-null value count as shown; keys mapped to null get an add event below.
    val shownMarkers = pendingMarkers.filterValues { it != null }.map { it.key }

    // Remove all markers that are present but not contained in the provided displayable markers.
    for (marker in shownMarkers - markers.toSet()) {
        events.add(RemoveDisplayedMarkerEvent(marker))
    }

    // Add missing markers and update the icon of any icon that has already been added.
    for (marker in markers.intersect(shownMarkers.toSet())) {
        val mapMarker = marker.mapMarker
        val density = mapMarker.icon?.density
        val densityStyle = density.getDensityStyle()
        val iconSize = marker.mapMarker.iconSizeFor(zoomLevel)
        val icon = iconProvider[densityStyle, iconSize]
        val bitmap = marker.mapMarker.createIcon(zoomLevel)
        events.add(UpdateAnchoredDisplayedMarker(marker, bitmap, icon))
    }
    // Adds are queued after removals and updates, and all events go to execute together in that
    // order.
    for (marker in markers - shownMarkers.toSet()) {
        val mapMarker = marker.mapMarker
        val density = mapMarker.icon?.density
        val densityStyle = density.getDensityStyle()
        val iconSize = marker.mapMarker.iconSizeFor(zoomLevel)
        val icon = iconProvider[densityStyle, iconSize]
        val bitmap = marker.mapMarker.createIcon(zoomLevel)
        events.add(AddAnchoredDisplayedMarker(marker, bitmap, icon))
    }

    execute(events)
}
