/*
 * Carries a remove change for one displayed marker; toString labels it Remove.
 */
package app.map.overlay

data class RemoveMarker2(override val displayedMarker: DisplayedMarker2) : RecipientCombiner() {
    override fun toString() = "Remove(displayedMarker=$displayedMarker)"
}
