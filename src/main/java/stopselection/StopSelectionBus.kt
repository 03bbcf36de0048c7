package stopselection

/** The info panel's selection bus, as the map screen pushes and follows selections on it. */
typealias StopSelectionBus = favourites.ArrivalsController

/** A selection on the bus (a stop, a place, a custom location, a vehicle, or cleared). */
typealias StopSelectionEvent = app.infopanel.InfoPanelSelection
