package app.arrivals.panel

/** ScheduledDeparture under the name the arrivals view model builds it by. */
typealias ScheduledStopCall = ScheduledDeparture
