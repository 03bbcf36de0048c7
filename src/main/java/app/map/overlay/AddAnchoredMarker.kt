/*
 * Holds one request to add a DisplayedItem with an icon and anchor pair, as a DisplayedItemAction
 * value compared by content.
 */
package app.map.overlay

import app.map.icon.MarkerIcon

class AddAnchoredMarker(
    override val displayedMarker: DisplayedItem,
    val icon: MarkerIcon,
    val anchor: Pair<Double, Double>,
) : DisplayedItemAction() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddAnchoredMarker) return false

        if (displayedMarker != other.displayedMarker) return false
        if (icon != other.icon) return false
        if (anchor != other.anchor) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the three field hashes with multiplier 31, as (h(displayedMarker)*31 + h(icon))*31
        // + h(anchor), over the same fields equals compares.
        var result = displayedMarker.hashCode()
        result = 31 * result + icon.hashCode()
        result = 31 * result + anchor.hashCode()
        return result
    }

    override fun toString(): String {
        // Same Add(...) prefix as AddAnchoredDisplayedMarker.
        return "Add(displayedMarker=$displayedMarker, icon=$icon, anchor=$anchor)"
    }
}
