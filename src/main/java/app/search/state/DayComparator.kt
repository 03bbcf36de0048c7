package app.search.state

/** The search screen's state (idle, loading, results, error) under the name the view model's state callback uses. */
typealias DayComparator = ComponentBase
