package app.util3

/** TransitStopMarker under the name its first-commit importers use. */
typealias TransitStop = app.markers.TransitStopMarker
