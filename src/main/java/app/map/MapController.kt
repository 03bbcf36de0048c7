package app.map

/** NornerioView under the name its first-commit importers use. */
typealias MapController = app.stop.monitor.NornerioView
