package travel.nornerio.app.activities.main.search.results

/** SearchHistoryFragment under the name its importers use. */
typealias SearchHistoryFragment = travel.ticketless.app.activities.main.search.results.SearchHistoryFragment
