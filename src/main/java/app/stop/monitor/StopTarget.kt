package app.stop.monitor

/** The stop (and arrival) the live notification follows. */
typealias StopTarget = Target
