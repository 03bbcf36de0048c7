package app.maps.layer

import android.view.View
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker

/**
 * A layer of the map screen (the location dot, the queried area, ...): attached to the map once it
 * is ready, told of the map's camera, click and marker events while attached, and detached when the
 * map goes.
 */
interface MapOverlay : mapoverlay.OverlayBase {
    override fun attach(mapView: GoogleMap, clusterRenderer: MarkerEventHandler)

    fun detach()

    override fun onCameraIdle()

    override fun onCameraMoveStarted()

    override fun onMapClick(latLng: LatLng)

    override fun onMarkerClick(marker: Marker)

    override fun getInfoWindow(marker: Marker): View?

    override fun onInfoWindowClick(marker: Marker)

    fun onOverlayEvent(event: OverlayEvent)

    override fun onDestroy()

    override fun onLowMemory()
}
