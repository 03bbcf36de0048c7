/*
 * Holds a request to update a DisplayedItem's icon and anchor pair, as a DisplayedItemAction; it
 * never equals an AddAnchoredMarker with the same fields, because equals requires an
 * UpdateAnchoredMarker.
 */
package app.map.overlay

import app.map.icon.MarkerIcon

class UpdateAnchoredMarker(
    override val displayedMarker: DisplayedItem,
    val icon: MarkerIcon,
    val anchor: Pair<Double, Double>,
) : DisplayedItemAction() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdateAnchoredMarker) return false

        if (displayedMarker != other.displayedMarker) return false
        if (icon != other.icon) return false
        if (anchor != other.anchor) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds with multiplier 31: (h(displayedMarker)*31 + h(icon))*31 + h(anchor).
        var result = displayedMarker.hashCode()
        result = 31 * result + icon.hashCode()
        result = 31 * result + anchor.hashCode()
        return result
    }

    override fun toString(): String {
        return "Update(displayedMarker=$displayedMarker, icon=$icon, anchor=$anchor)"
    }
}
