/*
 * View state holding result items, their query and a selection flag.
 */
package app.search.state

import travel.nornerio.app.activities.main.search.SearchQuery

internal data class SearchResults(
    val items: List<Any>,
    val query: SearchQuery,
    val isSelected: Boolean
) : ComponentBase() {
    /**
     * The string form names this state Results, not SearchResults.
     */
    override fun toString(): String = "Results(items=$items, query=$query, isSelected=$isSelected)"
}
