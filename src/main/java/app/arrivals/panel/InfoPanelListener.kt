package app.arrivals.panel

/**
 * The arrivals list adapter as the arrivals fragment receives it from Koin; InfoPanelAdapter
 * implements it.
 */
interface InfoPanelListener
