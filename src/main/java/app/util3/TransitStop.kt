package app.util3

/** TransitStopMarker under the name its importers use. */
typealias TransitStop = app.markers.TransitStopMarker
