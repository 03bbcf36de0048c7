package app.arrivals.panel

/** StopSelectionHost under the name its importers use. */
typealias InfoPanelHost = stops.StopSelectionHost
