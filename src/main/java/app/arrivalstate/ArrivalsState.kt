package app.arrivalstate

/**
 * The arrivals panel's time state (the TransitTimeSource ArrivalsFragment takes), under the name the
 * MainActivity scope registers; the info panel activity's scope builds the same one. (The arrivals
 * event base app.arrivals.panel.ArrivalsState is abstract and is no scoped state.)
 */
typealias ArrivalsState = app.arrivals.panel.TransitTimeSource
