package app.infopanel

/** The info panel's custom links list, as the panel fragment receives it from Koin. */
interface InfoPanelMapSource
