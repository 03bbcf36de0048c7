package mapoverlay

import android.content.Context
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer

/**
 * The renderer of each of the orchestrator's cluster managers: draws every [MapMarker] with the
 * icon, anchor and z-index its layer gave it (kept when an update carries none), and clusters as
 * the maps-utils default renderer does (the orchestrator turns clustering off for some keys
 * through minClusterSize).
 */
class MarkerClusterer(
    /** The orchestrator this renderer draws for. */
    val handler: MarkerEventHandler,
    context: Context,
    map: GoogleMap?,
    clusterManager: ClusterManager<MapMarker>,
) : DefaultClusterRenderer<MapMarker>(context, map, clusterManager) {

    override fun onBeforeClusterItemRendered(item: MapMarker, markerOptions: MarkerOptions) {
        super.onBeforeClusterItemRendered(item, markerOptions)
        item.icon?.let { markerOptions.icon(it) }
        item.anchor?.let { (u, v) -> markerOptions.anchor(u, v) }
        markerOptions.zIndex(item.zIndex)
    }

    override fun onClusterItemUpdated(item: MapMarker, marker: Marker) {
        super.onClusterItemUpdated(item, marker)
        item.icon?.let { marker.setIcon(it) }
        item.anchor?.let { (u, v) -> marker.setAnchor(u, v) }
        marker.zIndex = item.zIndex
    }
}
