/*
 * Redraws every displayed marker held in pendingMarkers with icon sizes recomputed for the given
 * zoom level. It holds the same mutex as displayMarkers. Unlike displayMarkers, it takes no new
 * items and leaves zoomThresholdLow unchanged.
 */
package travel.nornerio.app.ui.googleMap.manager

import travel.ticketless.app.ui.googleMap.manager.GoogleMapCustomLocationManager
import co.zenbevo.android.lib.logging.LogLevel
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.withLock
import app.map.overlay.DisplayedMarker
import app.map.overlay.MarkerComparator

/**
 * Refreshes the scale of all currently visible markers.
 */
internal suspend fun GoogleMapCustomLocationManager.refreshMarkers(
    referenceLocation: LatLng? = null,
    zoomLevel: Float
) = coroutineScope {
    mutex.withLock {
        // Each DisplayedMarker is rebuilt from its map marker, so the size it held before is
        // replaced.
        var mappedMarkers =
            pendingMarkers.keys.map { DisplayedMarker(it.mapMarker, it.mapMarker.iconSizeFor(zoomLevel)) }
        if (referenceLocation != null) {
            mappedMarkers = mappedMarkers.sortedWith(MarkerComparator(referenceLocation))
        }
        log(LogLevel.INFO) { "Re-displaying ${mappedMarkers.count()} markers at zoom=${zoomLevel}" }
        drawMarkers(mappedMarkers, zoomLevel)
    }
}
