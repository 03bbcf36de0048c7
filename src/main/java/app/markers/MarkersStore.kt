package app.markers

/**
 * The store behind the map's markers. Its load errors reach the map as ErrorState values, logged
 * under this class (MultiTypeCallback kind 10); callers use it only as that log source.
 */
open class MarkersStore
