package app.maps

/** CameraUpdates under the name its importers use. */
typealias CameraUpdates = app.maps.listeners.CameraUpdates
