package app.maps.listeners

import app.maps.model.MapMarker

/** Tells a marker's listeners that its info window was clicked. */
fun interface InfoWindowClickListener {
    fun notifyListeners(marker: MapMarker)

    /** The map's info-window click on [marker]: its listeners are told. */
    fun onMarkerInfoWindowClick(marker: MapMarker) = notifyListeners(marker)

    /** The map's info-window click (GoogleMap.OnInfoWindowClickListener) on [marker]: its listeners are told. */
    fun onInfoWindowClick(marker: MapMarker) = notifyListeners(marker)
}
