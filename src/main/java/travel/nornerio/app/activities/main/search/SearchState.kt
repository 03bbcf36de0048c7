package travel.nornerio.app.activities.main.search

/** SearchState under the name its first-commit importers use. */
typealias SearchState = travel.ticketless.app.activities.main.search.SearchState
