package travel.nornerio.app.activities.main.search

/** SearchFragment under the name its importers use. */
typealias SearchFragment = travel.ticketless.app.activities.main.search.SearchFragment
