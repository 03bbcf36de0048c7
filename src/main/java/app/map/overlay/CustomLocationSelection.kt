package app.map.overlay

/**
 * A journey map feature that gets a marker: TripStep, CallingPoint or Placeholder.
 */
sealed class CustomLocationSelection
