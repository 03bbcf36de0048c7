package app.maps

/** CameraUpdates under the name its first-commit importers use. */
typealias CameraUpdates = app.maps.listeners.CameraUpdates
