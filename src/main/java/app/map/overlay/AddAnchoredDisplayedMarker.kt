/*
 * Holds one request to add a DisplayedMarker with a given icon and anchor pair, as a
 * DisplayedMarkerAction value compared by content.
 */
package app.map.overlay

import app.map.icon.MarkerIcon

class AddAnchoredDisplayedMarker(
    override val displayedMarker: DisplayedMarker,
    val icon: MarkerIcon,
    val anchor: Pair<Double, Double>,
) : DisplayedMarkerAction() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddAnchoredDisplayedMarker) return false

        // DisplayedMarker equality ignores sizeClass, so requests differing only in the marker's
        // size class are equal here.
        if (displayedMarker != other.displayedMarker) return false
        if (icon != other.icon) return false
        if (anchor != other.anchor) return false

        return true
    }

    override fun hashCode(): Int {
        var result = displayedMarker.hashCode()
        result = 31 * result + icon.hashCode()
        result = 31 * result + anchor.hashCode()
        return result
    }

    override fun toString(): String {
        // Prints as Add(...), the same prefix AddAnchoredMarker uses, so logs don't tell the two
        // apart by name.
        return "Add(displayedMarker=$displayedMarker, icon=$icon, anchor=$anchor)"
    }
}
