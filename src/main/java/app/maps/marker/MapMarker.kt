package app.maps.marker

/** The place marker under the name its importers use. */
typealias MapMarker = app.markers.MapMarker
