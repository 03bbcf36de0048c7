package travel.nornerio.app.activities.main.search

/** SearchQuery under the name its first-commit importers use. */
typealias SearchQuery = travel.ticketless.app.activities.main.search.SearchQuery
