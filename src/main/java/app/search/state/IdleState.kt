/*
 * Holds search history, the current query and a selection flag as an idle state; selected mirrors
 * isSelected.
 */
package app.search.state

import travel.ticketless.app.activities.main.search.SearchQuery

/** A summary of what was searched */
data class IdleState(
  val history: List<SearchQuery>,
  val query: SearchQuery,
  val isSelected: Boolean
) : ComponentBase() {
  val selected: Boolean get() = isSelected

  override fun toString(): String =
    "Idle(history=$history, query=$query, isSelected=$isSelected)"
}
