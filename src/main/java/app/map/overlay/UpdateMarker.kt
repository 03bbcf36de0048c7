/*
 * Carries an update change for one displayed marker, with a new icon and anchor pair; toString
 * labels it Update.
 */
package app.map.overlay

import app.maps.model.MarkerIcon

data class UpdateMarker(override val displayedMarker: DisplayedMarker2, val icon: MarkerIcon, val anchor: Pair<Float, Float>) : RecipientCombiner() {
    override fun toString() = "Update(displayedMarker=$displayedMarker, icon=$icon, anchor=$anchor)"
}
