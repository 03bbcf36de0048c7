package app.infopanel

/** No section switch: the stop's arrivals are listed as they come (a stop already grouped by the server). */
object NoSection : ListHeader()
