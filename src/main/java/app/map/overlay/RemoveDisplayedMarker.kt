/*
 * Holds a request to remove one DisplayedItem, as a DisplayedItemAction equal to another removal
 * only for an equal item; it prints as Remove(...), the same prefix RemoveDisplayedMarkerEvent
 * uses.
 */
package app.map.overlay

class RemoveDisplayedMarker(
    override val displayedMarker: DisplayedItem,
) : DisplayedItemAction() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RemoveDisplayedMarker) return false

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
