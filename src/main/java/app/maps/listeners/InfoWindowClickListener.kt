package app.maps.listeners

import app.maps.model.MapMarker

/** Tells a marker's listeners that its info window was clicked. */
fun interface InfoWindowClickListener {
    fun notifyListeners(marker: MapMarker)
}
