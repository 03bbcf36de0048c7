package app.search.state

/** SearchResultsCache under the name its importers use. */
typealias SearchState = search.SearchResultsCache
