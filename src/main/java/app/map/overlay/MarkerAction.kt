package app.map.overlay

/** A change to a vehicle marker on the map: add or update it with its icon, or remove it. */
sealed class MarkerAction
