package screens

/** A screen's presenter: its current model. */
interface ModelPresenter {
    val model: Any?
}

/** The search history screen's model: the history item it shows. */
data class SearchHistoryState(val historyItem: Any?)

/** A history item chosen on the search history screen. */
data class HistoryItemSelected(val historyItem: Any?)

/** The search screen's model: the query it holds. */
data class SearchState(val query: String)

/** A search chosen on the search screen. */
data class SearchSelected(val state: SearchState)
