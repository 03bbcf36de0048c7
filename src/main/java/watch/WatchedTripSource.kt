package watch

/** The live-monitoring view (its state is the watched arrival) under the name the arrivals view model uses. */
typealias WatchedTripSource = app.stop.monitor.NornerioView
