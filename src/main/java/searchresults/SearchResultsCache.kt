package searchresults

/** SearchResultsCache under the name its first-commit importers use. */
typealias SearchResultsCache = search.SearchResultsCache
