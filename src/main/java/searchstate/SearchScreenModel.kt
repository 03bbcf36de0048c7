package searchstate

/** The search screen's view model under the name its first-commit importers use. */
typealias SearchScreenModel = travel.nornerio.app.activities.main.search.SearchViewModel
