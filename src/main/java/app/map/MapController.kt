package app.map

/** NornerioView under the name its importers use. */
typealias MapController = app.stop.monitor.NornerioView
