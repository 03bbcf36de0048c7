/*
 * Holds a request to remove one DisplayedMarker, as a DisplayedMarkerAction whose equality and
 * hash come from that marker alone.
 */
package app.map.overlay

class RemoveDisplayedMarkerEvent(
    override val displayedMarker: DisplayedMarker,
) : DisplayedMarkerAction() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RemoveDisplayedMarkerEvent) return false

        // Since DisplayedMarker ignores sizeClass, removals of the same MapMarker at different
        // sizes are equal.
        if (displayedMarker != other.displayedMarker) return false

        return true
    }

    override fun hashCode(): Int {
        return displayedMarker.hashCode()
    }

    override fun toString(): String {
        return "Remove(displayedMarker=$displayedMarker)"
    }
}
