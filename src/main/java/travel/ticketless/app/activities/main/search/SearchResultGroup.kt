package travel.ticketless.app.activities.main.search

/** The group of search results listed first (remote config search_results_primary_group). */
enum class SearchResultGroup {
    Places,
    TransitStops,
}
