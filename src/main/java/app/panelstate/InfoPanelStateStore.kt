package app.panelstate

/** The info panel's selection events (bound as InfoPanelDependencies, as the info panel activity's scope binds the same class), under the name the MainActivity scope registers. */
typealias InfoPanelStateStore = favourites.ArrivalsController
