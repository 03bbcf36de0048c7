package app.infopanel

/** The arrivals list of a stop grouped by arrivals and departures, showing its departures. */
object DeparturesSection : ListHeader()
