package travel.nornerio.app.activities.main.search

/** SearchQuery under the name its importers use. */
typealias SearchQuery = travel.ticketless.app.activities.main.search.SearchQuery
