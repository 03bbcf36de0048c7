package travel.nornerio.app.activities.main.search

/** SearchState under the name its importers use. */
typealias SearchState = travel.ticketless.app.activities.main.search.SearchState
