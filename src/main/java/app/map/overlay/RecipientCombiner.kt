package app.map.overlay

/** A change to a place marker on the map (add, update or remove), for its [DisplayedMarker2]. */
sealed class RecipientCombiner {
    abstract val displayedMarker: DisplayedMarker2

    /** The place managers' name for [displayedMarker]. */
    val marker: DisplayedMarker2 get() = displayedMarker
}
