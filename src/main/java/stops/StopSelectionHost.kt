package stops

/**
 * The info panel content that hosts the arrivals list (InfoPanelContentFragment); ArrivalsFragment
 * finds it as its parent fragment or its activity.
 */
interface StopSelectionHost
