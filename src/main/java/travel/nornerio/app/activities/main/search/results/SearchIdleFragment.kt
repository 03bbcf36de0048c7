package travel.nornerio.app.activities.main.search.results

/** SearchIdleFragment under the name its importers use. */
typealias SearchIdleFragment = travel.ticketless.app.activities.main.search.results.SearchIdleFragment
