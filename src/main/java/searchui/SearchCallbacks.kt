package searchui

/** The search history screen's state renderer (mode 0) and list-event handler. */
typealias SearchHistoryCallback = app.search.ui.SearchHistoryHandler

/** The search results screen's list-event handler (mode 0) and state renderer. */
typealias SearchResultsCallback = app.search.ui.SearchResultsHandler
