package app.util2

import app.map.overlay.MapLocationPresenter
import app.maps.layer.LocationOverlay
import co.zenbevo.android.lib.location.LocationModel
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng

/** The map's location layer, as the map screen's selections use it. */
object LocationMarkers {
    /** Moves the camera of the map [overlay] is attached to onto [location] (the selected item); nothing before it is attached. */
    fun showLocation(overlay: LocationOverlay, location: LocationModel) {
        val map = (overlay as MapLocationPresenter).googleMap ?: return
        map.animateCamera(CameraUpdateFactory.newLatLng(LatLng(location.latitude, location.longitude)))
    }
}
