package travel.ticketless.app.activities.main.search

/** SearchViewModel under the name its importers use. */
typealias SearchViewModel = travel.nornerio.app.activities.main.search.SearchViewModel
