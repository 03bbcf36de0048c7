package places

/** A place marker was tapped on the map. */
data class PlaceSelected(val place: PlaceMarker)
