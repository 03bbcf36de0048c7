package app.search.state

/** A search is running (the search screen's "Searching" state): the idle screen's tabs hide meanwhile (SwitchFunction kind 10). */
typealias ActiveComponent = LoadingState
