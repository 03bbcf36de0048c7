package app.search.state

/** The search screen's view state (idle, loading, results, error) as SearchViewModelFunction posts it. */
typealias DayComparator = ComponentBase
