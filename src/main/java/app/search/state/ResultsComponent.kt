package app.search.state

/** The search's results are shown: the idle screen's tabs hide behind them (SwitchFunction kind 10). */
internal typealias ResultsComponent = SearchResults
