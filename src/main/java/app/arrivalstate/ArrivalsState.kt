package app.arrivalstate

/** The info panel's arrivals state under the name MainModuleLambda imports. */
typealias ArrivalsState = app.arrivals.panel.ArrivalsState
