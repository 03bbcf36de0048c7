/*
 * Routes map info-window and cluster clicks to a GoogleMapOrchestrator. A cluster click moves the
 * camera to fit every item of that cluster. Info-window long clicks do nothing, and plain
 * info-window clicks do work only when type is 0.
 */
package maps

import mapkit.CameraUpdates
import mapkit.ClusterClickListener
import app.maps.listeners.InfoWindowClickListener
import app.maps.listeners.InfoWindowLongClickListener
import mapmodel.BoundsBuilder
import mapmodel.MapMarker

class MarkerClickListener(
    val orchestrator: GoogleMapOrchestrator,
    val type: Int,
) : InfoWindowLongClickListener,
    ClusterClickListener,
    InfoWindowClickListener {
    // infobox
    override fun onInfoContentLongClick(marker: MapMarker) {}

    // markers
    override fun notifyListeners(marker: MapMarker) = onMarkerInfoWindowClick(marker)

    override fun onMarkerInfoWindowClick(marker: MapMarker) {
        when (type) {
            0 -> {
                with(orchestrator) {
                    // Nothing happens when the orchestrator has no listeners; the cache lookup's
                    // result is not used.
                    listeners?.let { listeners ->
                        googleMap.cache[marker]
                        for (listener in listeners.markerListeners) {
                            // Listeners take no action on this event.
                        }
                    }
                }
            }
            else -> Unit
        }
    }

    // map clusters
    override fun onClusterClick(cluster: MapMarker): Boolean =
        with(orchestrator) {
            // Without a map wrapper the click is reported as not handled; once a wrapper exists,
            // true is returned even when the cluster is missing from the cache.
            val wrapper = mapWrapper ?: return@with false
            clusterManagers.cache[cluster]?.let { clusterManager ->
                val bounds =
                    BoundsBuilder().apply {
                        // The bounds include each item's position, so the animated camera covers
                        // the whole cluster; the animation is skipped if googleMap is null.
                        clusterManager.items.forEach { item -> include(item.position) }
                    }.build()
                wrapper.googleMap?.animateCamera(CameraUpdates.newLatLngBounds(bounds, 200))
            }
            true
        }
}
