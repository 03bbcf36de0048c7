package app.arrivals.panel

/** What ArrivalsViewModel does with each result of its streams, by kind. */
internal typealias ViewModelAction = PanelEventHandler

/** ArrivalsViewModel's row builder (the 6-argument function) and the stop's saved route filter. */
internal typealias ViewModelMapper = StopArrivalsFunction

/** ArrivalsViewModel's switch steps: the stop's loaded data (0) and its saved route filter (1). */
internal typealias ViewModelSwitch = StopSelector
