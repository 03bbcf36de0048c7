package app.arrivals.panel

/** The stop panel's view model (ArrivalsViewModel) under the name its event handlers use. */
typealias PanelViewModel = ArrivalsViewModel
