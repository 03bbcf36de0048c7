package app.arrivals.panel

/** The arrivals list adapter, which implements InfoPanelListener, as the info panel module registers it. */
typealias InfoPanelListenerImpl = app.arrivals.panel.InfoPanelAdapter
