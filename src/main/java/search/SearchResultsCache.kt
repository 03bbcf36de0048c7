package search

/** The search results the map shows, as the info panel and the navigator see them. */
interface SearchResultsCache {
    /** Whether the results are on screen. */
    val isVisible: Boolean
}
