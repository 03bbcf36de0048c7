package app.map.overlay

/** A change to an anchored marker on the map (add, update or remove), for its [DisplayedMarker]. */
sealed class DisplayedMarkerAction {
    abstract val displayedMarker: DisplayedMarker
}
