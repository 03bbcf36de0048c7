package mapoverlay

/**
 * The vehicles layer (GoogleMapVehicleManager): it draws its markers on the map itself, reacts to
 * taps on its items through [onMarkerSelected], and can be switched off ([deactivate]) or dropped
 * from its map ([detach]).
 */
interface PolylineOverlay : OverlayBase {
    fun deactivate()

    fun detach()

    fun onMarkerSelected(map: MapMarker)

    override fun onClusterItemClick(item: MapMarker?) {
        if (item != null) onMarkerSelected(item)
    }
}
