package app.map.overlay

/** A change to a transit stop marker on the map (add, update or remove), for its [DisplayedItem]. */
sealed class DisplayedItemAction {
    abstract val displayedMarker: DisplayedItem

    /** The stops layer's name for [displayedMarker]. */
    val info: DisplayedItem get() = displayedMarker
}
