/*
 * Result state carrying the list of result items to display.
 */
package app.journey.results

data class ItemsState(val items: List<JourneyResultItem2>) : ResultsState() {
    override fun toString(): String = "Data(items=$items)"
}
