package app.transitstops

/** StopQueryCallable under the name its first-commit importers use. */
typealias TransitStopQueryCallable = app.settings.StopQueryCallable
