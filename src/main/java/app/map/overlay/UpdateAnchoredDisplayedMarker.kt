/*
 * Holds a request to update a DisplayedMarker's icon and anchor pair, as a DisplayedMarkerAction
 * compared by all three fields.
 */
package app.map.overlay

import app.map.icon.MarkerIcon

class UpdateAnchoredDisplayedMarker(
    override val displayedMarker: DisplayedMarker,
    val icon: MarkerIcon,
    val anchor: Pair<Double, Double>,
) : DisplayedMarkerAction() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdateAnchoredDisplayedMarker) return false

        // DisplayedMarker equality ignores sizeClass, so two updates differing only in size class
        // are equal.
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
        // Prints as Update(...), as UpdateAnchoredMarker does.
        return "Update(displayedMarker=$displayedMarker, icon=$icon, anchor=$anchor)"
    }
}
