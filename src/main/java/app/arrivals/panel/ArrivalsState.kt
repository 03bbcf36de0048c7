package app.arrivals.panel

/**
 * A state change of the arrivals panel: DisruptionSet, NextStopTracking, StopCall, WatchItem.
 */
abstract class ArrivalsState
