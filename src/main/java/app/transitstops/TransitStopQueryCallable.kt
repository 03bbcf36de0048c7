package app.transitstops

/** StopQueryCallable under the name its importers use. */
typealias TransitStopQueryCallable = app.settings.StopQueryCallable
