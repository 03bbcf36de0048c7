package app.search.state

/** SearchResultsCache under the name its first-commit importers use. */
typealias SearchState = search.SearchResultsCache
