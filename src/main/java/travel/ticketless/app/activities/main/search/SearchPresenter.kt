package travel.ticketless.app.activities.main.search

/** The search screen's view model (the screen's presenter: it holds the typed queries) under the name CallbackHandler uses. */
typealias SearchPresenter = travel.nornerio.app.activities.main.search.SearchViewModel
