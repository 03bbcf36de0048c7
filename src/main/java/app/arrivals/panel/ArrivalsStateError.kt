package app.arrivals.panel

/** A click on an arrivals row that carries no detail of its own. */
object ArrivalsStateError : ArrivalsState()
