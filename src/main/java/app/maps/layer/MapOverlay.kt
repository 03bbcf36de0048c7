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
interface MapOverlay {
    fun attach(mapView: GoogleMap, clusterRenderer: MarkerEventHandler)

    fun detach()

    fun onCameraIdle()

    fun onCameraMoveStarted()

    fun onMapClick(latLng: LatLng)

    fun onMarkerClick(marker: Marker)

    fun getInfoWindow(marker: Marker): View?

    fun onInfoWindowClick(marker: Marker)

    fun onOverlayEvent(event: OverlayEvent)

    fun onDestroy()

    fun onLowMemory()
}
