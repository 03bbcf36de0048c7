package app.arrivals.panel

/** StopSelectionHost under the name its first-commit importers use. */
typealias InfoPanelHost = stops.StopSelectionHost
