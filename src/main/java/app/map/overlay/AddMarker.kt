/*
 * Carries an add change for one displayed marker, with its icon and anchor pair; toString labels
 * it Add.
 */
package app.map.overlay

import app.maps.model.MarkerIcon

data class AddMarker(override val displayedMarker: DisplayedMarker2, val icon: MarkerIcon, val anchor: Pair<Float, Float>) : RecipientCombiner() {
    override fun toString() = "Add(displayedMarker=$displayedMarker, icon=$icon, anchor=$anchor)"
}
