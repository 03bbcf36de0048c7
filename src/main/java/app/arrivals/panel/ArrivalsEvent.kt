package app.arrivals.panel

/**
 * An event for the arrivals panel: ArrivalsUpdate.
 */
abstract class ArrivalsEvent
