package app.infopanel

/** The arrivals list of a stop grouped by arrivals and departures, showing its arrivals. */
object ArrivalsSection : ListHeader()
