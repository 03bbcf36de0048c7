package travel.nornerio.app.activities.main.search.results

/** SearchResultsFragment under the name its importers use. */
typealias SearchResultsFragment = travel.ticketless.app.activities.main.search.results.SearchResultsFragment
