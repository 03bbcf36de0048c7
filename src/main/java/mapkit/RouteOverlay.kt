package mapkit

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import mapoverlay.OverlayBase

/**
 * The transit stops layer (GoogleMapTransitManager): it gets the map and the clusterer in
 * [onMapReady] and drops both in [onMapDetached]; info-window long clicks and the map's loaded
 * event are its own.
 */
interface RouteOverlay : OverlayBase {
    fun onInfoWindowLongClick(marker: Marker?)

    fun onMapLoaded()

    fun onMapDetached()

    fun onMapReady(map: GoogleMap?, clusterRenderer: MarkerEventHandler)

    override fun attach(map: GoogleMap?, clusterRenderer: MarkerEventHandler) = onMapReady(map, clusterRenderer)
}
