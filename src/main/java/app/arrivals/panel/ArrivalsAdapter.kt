package app.arrivals.panel

/** The arrivals list adapter (bound as the InfoPanelListener ArrivalsFragment takes), under the name the MainActivity scope registers. */
typealias ArrivalsAdapter = InfoPanelAdapter
