package mapoverlay

import com.google.android.gms.maps.GoogleMap

/**
 * A marker layer that draws through the clusterer (GoogleMapPlaceManager, GoogleMapRouteManager):
 * it gets the map and the clusterer in [onMapReady], drops both in [reset], hears of its tapped
 * items in [onClusterItemSelected], and is told when the screen shows or hides it.
 */
interface MapOverlay : OverlayBase {
    fun onShow()

    fun reset()

    fun onHide()

    fun onClusterItemSelected(marker: MapMarker?)

    fun onMapReady(map: GoogleMap?, clusterRenderer: MarkerEventHandler)

    override fun attach(map: GoogleMap?, clusterRenderer: MarkerEventHandler) = onMapReady(map, clusterRenderer)

    override fun onClusterItemClick(item: MapMarker?) = onClusterItemSelected(item)
}

/**
 * The saved places layer (GoogleMapPlaceManager): its own type, so that the map module binds it
 * apart from the route layer, which Koin knows as [MapOverlay].
 */
interface StopOverlay : MapOverlay
