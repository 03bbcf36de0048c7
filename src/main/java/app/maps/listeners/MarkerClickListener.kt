package app.maps.listeners

import mapmodel.MapMarker

/** Told when a marker of a clustered map layer is tapped; true when the tap was handled. */
fun interface MarkerClickListener {
    fun dispatchSelection(recentPlaces: MapMarker): Boolean

    /** The map's marker click (GoogleMap.OnMarkerClickListener): the tapped marker is selected. */
    fun onMarkerClick(marker: MapMarker): Boolean = dispatchSelection(marker)
}
