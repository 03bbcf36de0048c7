package travel.nornerio.app.activities.main.search

/** SearchFragment under the name its first-commit importers use. */
typealias SearchFragment = travel.ticketless.app.activities.main.search.SearchFragment
