package watch

/** The arrival the live notification follows, under the name the arrivals view model uses. */
typealias WatchedTrip = app.stop.monitor.StopTarget
