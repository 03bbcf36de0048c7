package travel.nornerio.app.activities.main.search.results

/** SearchResultsFragment under the name its first-commit importers use. */
typealias SearchResultsFragment = travel.ticketless.app.activities.main.search.results.SearchResultsFragment
