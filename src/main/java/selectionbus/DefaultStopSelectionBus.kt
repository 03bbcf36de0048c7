package selectionbus

/** The map's stop-selection bus (its events subject) under the name the map's selection lambdas cast to. */
typealias DefaultStopSelectionBus = favourites.ArrivalsController
