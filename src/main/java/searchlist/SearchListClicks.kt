package searchlist

/** A history row's delete button was tapped: the row's [app.list.diff.RemoveItem] event. */
typealias HistoryDeleteClick = app.list.diff.RemoveItem

/** A history row was tapped: the list's [app.list.diff.HistoryItem] event. */
typealias HistoryItemClick = app.list.diff.HistoryItem

/** A search suggestion row was tapped: the list's [app.list.diff.SearchItem] event. */
typealias SuggestionClick = app.list.diff.SearchItem
