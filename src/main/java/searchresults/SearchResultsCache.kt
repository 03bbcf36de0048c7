package searchresults

/** SearchResultsCache under the name its importers use. */
typealias SearchResultsCache = search.SearchResultsCache
