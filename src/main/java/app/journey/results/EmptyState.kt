/*
 * Result state for an empty outcome, holding optional attribution text.
 */
package app.journey.results

data class EmptyState(val attributions: String?) : ResultsState() {
    override fun toString(): String = "Empty(attributions=$attributions)"
}
