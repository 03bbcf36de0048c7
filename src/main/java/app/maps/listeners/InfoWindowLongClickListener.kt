package app.maps.listeners

import com.google.android.gms.maps.model.Marker

/** Long clicks on a marker's info window (the map's OnInfoWindowLongClickListener). */
fun interface InfoWindowLongClickListener {
    fun onInfoContentLongClick(marker: Marker)

    /** The map's info-window long click (GoogleMap.OnInfoWindowLongClickListener). */
    fun onInfoWindowLongClick(marker: Marker) = onInfoContentLongClick(marker)
}
