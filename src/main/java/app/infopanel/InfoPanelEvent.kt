package app.infopanel

/**
 * An action from the info panel: CustomLinkEvent or WatchStopEvent.
 */
abstract class InfoPanelEvent
