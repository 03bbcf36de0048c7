package searchstate

/** The search screen's view model under the name its importers use. */
typealias SearchScreenModel = travel.nornerio.app.activities.main.search.SearchViewModel
